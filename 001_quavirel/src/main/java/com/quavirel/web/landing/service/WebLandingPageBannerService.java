package com.quavirel.web.landing.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.landing.entity.WebLandingPageBanner;

import java.util.List;

/**
 * 着陆页banner设定表 服务类
 */
public interface WebLandingPageBannerService extends IService<WebLandingPageBanner> {

    /**
     * 查询列表
     */
    List<WebLandingPageBanner> findList(WebLandingPageBanner webLandingPageBanner);

    /**
     * 分页查询
     */
    Page<WebLandingPageBanner> findPage(WebLandingPageBanner webLandingPageBanner);
}
