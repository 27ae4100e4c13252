package com.quavirel.web.modules.advert.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDisplay;

/**
 * <p>
 * 广告展示表 Mapper 接口
 * </p>
 *
 */
public interface WebAdvertisingDisplayDao extends BaseMapper<WebAdvertisingDisplay> {

}
