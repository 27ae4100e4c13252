/*
 * Service contract for HelperBanner: inherited IService CRUD plus a filtered page and a filtered
 * full list, both built in HelperBannerServiceImpl.
 */
package com.quavirel.helper.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.helper.entity.HelperBanner;

import java.util.List;

public interface HelperBannerService extends IService<HelperBanner> {

    Page<HelperBanner> findPage(HelperBanner helperBanner);


    List<HelperBanner> findList(HelperBanner helperBanner);
}
