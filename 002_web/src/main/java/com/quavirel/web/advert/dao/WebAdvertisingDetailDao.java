package com.quavirel.web.advert.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;

/**
 * @description: 广告详情表 DAO
 */
public interface WebAdvertisingDetailDao extends BaseMapper<WebAdvertisingDetail> {
}
