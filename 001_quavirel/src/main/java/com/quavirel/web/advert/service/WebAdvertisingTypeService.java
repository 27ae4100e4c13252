package com.quavirel.web.advert.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.advert.entity.WebAdvertisingType;

import java.util.List;

/**
 * @Description :   广告分类
 */
public interface WebAdvertisingTypeService extends IService<WebAdvertisingType> {

    /**
     * 根据广告分类名称查询广告分类列表
     * @param webAdvertisingType
     * @return
     */
    List<WebAdvertisingType> findList(WebAdvertisingType webAdvertisingType);

    /**
     * 根据广告分类名称查询广告分类列表（分页）
     * @param webAdvertisingType
     * @return
     */
    Page<WebAdvertisingType> findPage(WebAdvertisingType webAdvertisingType);

}
