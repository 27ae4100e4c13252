package com.quavirel.web.subscribe.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.subscribe.entity.WebSubscribe;

/**
 * 订阅信息表
 * 
 */
public interface WebSubscribeDao extends BaseMapper<WebSubscribe> {
	
}
