/*
 * Service contract adding findPage to IService for WebHomePageBanner, with criteria passed as one
 * entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebHomePageBanner;

public interface WebHomePageBannerService extends IService<WebHomePageBanner> {

    Page<WebHomePageBanner> findPage(WebHomePageBanner webHomePageBanner);
}
