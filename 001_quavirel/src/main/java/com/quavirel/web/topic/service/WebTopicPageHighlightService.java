/*
 * Declares the highlight service, which has MyBatis-Plus CRUD from IService plus a paged query and
 * an unpaged query, both filtered by the fields set on the entity passed in.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageHighlight;

import java.util.List;

/**
 * 专题页-亮点 Service
 *
 */
public interface WebTopicPageHighlightService extends IService<WebTopicPageHighlight> {

    Page<WebTopicPageHighlight> findPage(WebTopicPageHighlight webTopicPageHighlight);
    List<WebTopicPageHighlight> findList(WebTopicPageHighlight webTopicPageHighlight);
}
