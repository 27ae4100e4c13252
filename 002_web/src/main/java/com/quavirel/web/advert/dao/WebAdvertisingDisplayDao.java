package com.quavirel.web.advert.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.advert.entity.WebAdvertisingDisplay;

/**
 * @description: 广告展示表 DAO
 */
public interface WebAdvertisingDisplayDao extends BaseMapper<WebAdvertisingDisplay> {
}
