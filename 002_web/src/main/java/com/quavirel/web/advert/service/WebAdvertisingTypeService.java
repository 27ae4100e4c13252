/*
 * Declares two advertising-category lookups, by parent id and by an example entity, alongside the
 * generic MyBatis-Plus IService operations.
 */
package com.quavirel.web.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.advert.entity.WebAdvertisingType;

import java.util.List;

/**
* @description: 广告类型表 SERVICE接口
 */
public interface WebAdvertisingTypeService extends IService<WebAdvertisingType> {

    List<WebAdvertisingType> findByParentId(Integer parentId);

    List<WebAdvertisingType> findList(WebAdvertisingType webAdvertisingType);
}
