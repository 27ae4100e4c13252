package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.WebSubscribe;

/**
 * 订阅 dao层
 */
public interface WebSubscribeDao extends BaseMapper<WebSubscribe> {

}
