/*
 * Declares the banner carousel lookup, alongside the CRUD operations inherited from IService.
 */
package com.quavirel.web.modules.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.landing.entity.WebLandingPageBanner;

import java.util.List;

/**
 * <p>
 * 展会动态Banner轮播图 服务类
 * </p>
 */
public interface WebLandingPageBannerService extends IService<WebLandingPageBanner> {

    /**
     * Returns online rows for one landing page, in the given language or the public one, and
     * optionally for a single year.
     */
    List<WebLandingPageBanner> findByLandingIdAndYear(Integer landingId, int language, String year);
}
