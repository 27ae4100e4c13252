package com.quavirel.web.modules.advert.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDetail;

/**
 * <p>
 * 广告详情表 Mapper 接口
 * </p>
 *
 */
public interface WebAdvertisingDetailDao extends BaseMapper<WebAdvertisingDetail> {

}
