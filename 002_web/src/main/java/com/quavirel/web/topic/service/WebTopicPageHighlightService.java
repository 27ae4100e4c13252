/*
 * Highlight service contract: IService CRUD plus an unfiltered list and a paged, filtered lookup.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageHighlight;

import java.util.List;

/**
 * 专题页 highlight Service
 *
 */
public interface WebTopicPageHighlightService extends IService<WebTopicPageHighlight> {
    /**
     * Filters only by exhibition, with no language or online condition.
     */
    List<WebTopicPageHighlight> findByExhibitonId(Integer exhibitionId);

    /**
     * Returns one page of online highlights in the given language or the public language.
     */
    Page<WebTopicPageHighlight> findPageByExhibitonId(Integer exhibitionId, int language);
}
