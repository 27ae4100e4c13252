package com.quavirel.web.advert.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.advert.entity.WebAdvertisingDisplay;

import java.util.List;

/**
 * @Description :   广告展示位置
 */
public interface WebAdvertisingDisplayService extends IService<WebAdvertisingDisplay> {

    /**
     * 根据广告展示名称查询广告展示位置（分页）
     * @param webAdvertisingDisplay
     * @return
     */
    Page<WebAdvertisingDisplay> findPage(WebAdvertisingDisplay webAdvertisingDisplay);

    /**
     * 根据广告展示名称查询广告展示位置
     * @param webAdvertisingDisplay
     * @return
     */
    List<WebAdvertisingDisplay> findList(WebAdvertisingDisplay webAdvertisingDisplay);

}
