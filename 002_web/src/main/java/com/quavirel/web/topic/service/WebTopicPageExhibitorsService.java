/*
 * Exhibitors service contract: the MyBatis-Plus IService CRUD methods plus one filtered lookup.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;

import java.util.List;

/**
 * 专题页 exhibitors Service
 *
 */
public interface WebTopicPageExhibitorsService extends IService<WebTopicPageExhibitors> {
    /**
     * Returns online exhibitor rows for one exhibition in the given language or the public
     * language.
     */
    List<WebTopicPageExhibitors> findByExhibitonId(Integer exhibitionId, int language);
}
