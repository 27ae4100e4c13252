/*
 * Declares the exhibit lookup, alongside the CRUD operations inherited from IService.
 */
package com.quavirel.web.modules.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibits;

import java.util.List;

/**
 * <p>
 * 展品 服务类
 * </p>
 */
public interface WebLandingPageExhibitsService extends IService<WebLandingPageExhibits> {

    /**
     * Returns online exhibit rows for one landing page, in the given language or the public one,
     * optionally limited to a year.
     */
    List<WebLandingPageExhibits> findByLandingIdAndYear(Integer landingId, int language, String year);
}
