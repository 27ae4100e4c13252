/*
 * Dynamic service contract: the MyBatis-Plus IService CRUD methods plus one filtered lookup.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;

import java.util.List;

/**
 * 专题页 dynamic Service
 *
 */
public interface WebTopicPageDynamicService extends IService<WebTopicPageDynamic> {
    /**
     * Returns online dynamics for one exhibition in the given language or the public language.
     */
    List<WebTopicPageDynamic> findByExhibitonId(Integer exhibitionId, int language);
}
