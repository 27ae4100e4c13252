/*
 * Declares the exhibitor-directory lookup, alongside the CRUD operations inherited from IService.
 */
package com.quavirel.web.modules.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibitors;

import java.util.List;

/**
 * <p>
 * 展商名录 服务类
 * </p>
 */
public interface WebLandingPageExhibitorsService extends IService<WebLandingPageExhibitors> {

    /**
     * Returns online exhibitor rows for one landing page, in the given language or the public one,
     * optionally limited to a year.
     */
    List<WebLandingPageExhibitors> findByLandingIdAndYear(Integer landingId, int language, String year);
}
