/*
 * Declares the case lookup, alongside the CRUD operations inherited from IService.
 */
package com.quavirel.web.modules.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.landing.entity.WebLandingPageCase;

import java.util.List;

/**
 * <p>
 * 炫彩案例 服务类
 * </p>
 */
public interface WebLandingPageCaseService extends IService<WebLandingPageCase> {

    /**
     * Returns online case rows for one landing page, in the given language or the public one,
     * optionally limited to a year.
     */
    List<WebLandingPageCase> findByLandingIdAndYear(Integer landingId, int language, String year);
}
