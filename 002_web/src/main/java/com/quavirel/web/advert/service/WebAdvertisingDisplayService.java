/*
 * Declares the position-filtered lookup for advertisement displays on top of the generic
 * MyBatis-Plus IService operations.
 */
package com.quavirel.web.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.advert.entity.WebAdvertisingDisplay;

import java.util.List;

/**
* @description: 广告展示表 SERVICE接口
 */
public interface WebAdvertisingDisplayService extends IService<WebAdvertisingDisplay> {

    List<WebAdvertisingDisplay> findByPosition(String showPosition);
}
