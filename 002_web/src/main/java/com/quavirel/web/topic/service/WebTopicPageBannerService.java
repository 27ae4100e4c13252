/*
 * Banner service contract: the MyBatis-Plus IService CRUD methods plus one filtered lookup.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageBanner;

import java.util.List;

/**
 * 专题页 banner Service
 *
 */
public interface WebTopicPageBannerService extends IService<WebTopicPageBanner> {
    /**
     * Returns online banners for one exhibition in the given language or the public language.
     */
    List<WebTopicPageBanner> findByExhibitonId(Integer exhibitionId, int language);
}
