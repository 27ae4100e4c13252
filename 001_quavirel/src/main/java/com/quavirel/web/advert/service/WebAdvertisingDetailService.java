package com.quavirel.web.advert.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;

import java.util.List;

/**
 * @Description :   广告
 */
public interface WebAdvertisingDetailService extends IService<WebAdvertisingDetail> {

    /**
     * 根据广告标题查询广告列表（分页）
     * @param webAdvertisingDetail
     * @return
     */
    Page<WebAdvertisingDetail> findPage(WebAdvertisingDetail webAdvertisingDetail);

    /**
     * 根据广告标题查询广告列表
     * @param webAdvertisingDetail
     * @return
     */
    List<WebAdvertisingDetail> findList(WebAdvertisingDetail webAdvertisingDetail);

}
