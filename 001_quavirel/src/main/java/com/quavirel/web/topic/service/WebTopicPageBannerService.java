/*
 * Declares the banner service, which has MyBatis-Plus CRUD from IService plus a paged query and an
 * unpaged query, both filtered by the fields set on the entity passed in.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageBanner;

import java.util.List;

/**
 * 专题页轮播图表 Service
 *
 */
public interface WebTopicPageBannerService extends IService<WebTopicPageBanner> {

    Page<WebTopicPageBanner> findPage(WebTopicPageBanner webTopicPageBanner);
    List<WebTopicPageBanner> findList(WebTopicPageBanner webTopicPageBanner);
}
