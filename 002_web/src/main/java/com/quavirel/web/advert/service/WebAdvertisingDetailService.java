/*
 * Declares the type-filtered lookup for advertisement details on top of the generic MyBatis-Plus
 * IService operations.
 */
package com.quavirel.web.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;

import java.util.List;

/**
* @description: 广告详情表 SERVICE接口
 */
public interface WebAdvertisingDetailService extends IService<WebAdvertisingDetail> {

    List<WebAdvertisingDetail> findByTypeId(Integer typeId);
}
