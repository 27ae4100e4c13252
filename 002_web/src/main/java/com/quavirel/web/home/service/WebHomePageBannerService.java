/*
 * Banner service contract: MyBatis-Plus IService operations plus a per-language lookup used by the
 * home page.
 */
package com.quavirel.web.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.home.entity.WebHomePageBanner;

import java.util.List;

public interface WebHomePageBannerService extends IService<WebHomePageBanner> {

    List<WebHomePageBanner> findByLanguage(int language);
}
