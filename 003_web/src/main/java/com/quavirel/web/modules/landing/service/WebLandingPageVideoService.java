/*
 * Declares the video lookup, alongside the CRUD operations inherited from IService.
 */
package com.quavirel.web.modules.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.landing.entity.WebLandingPageVideo;

import java.util.List;

/**
 * <p>
 * 展会视频 服务类
 * </p>
 */
public interface WebLandingPageVideoService extends IService<WebLandingPageVideo> {

    /**
     * Returns online video rows for one landing page, in the given language or the public one,
     * optionally limited to a year.
     */
    List<WebLandingPageVideo> findByLandingIdAndYear(Integer landingId, int language, String year);
}
