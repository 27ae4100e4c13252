package com.quavirel.web.modules.advert.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.advert.entity.WebAdvertisingType;

/**
 * <p>
 * 广告类型表 Mapper 接口
 * </p>
 *
 */
public interface WebAdvertisingTypeDao extends BaseMapper<WebAdvertisingType> {

}
