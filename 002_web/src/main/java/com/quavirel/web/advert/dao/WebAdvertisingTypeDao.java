package com.quavirel.web.advert.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.advert.entity.WebAdvertisingType;

/**
 * @description: 广告类型表 DAO
 */
public interface WebAdvertisingTypeDao extends BaseMapper<WebAdvertisingType> {

}
