/*
 * Declares the exhibitor service, which has MyBatis-Plus CRUD from IService plus a paged query and
 * an unpaged query, both filtered by the fields set on the entity passed in.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;

import java.util.List;

/**
 * 专题页-参展单位管理 Service
 *
 */
public interface WebTopicPageExhibitorsService extends IService<WebTopicPageExhibitors> {

    Page<WebTopicPageExhibitors> findPage(WebTopicPageExhibitors webTopicPageExhibitors);
    List<WebTopicPageExhibitors> findList(WebTopicPageExhibitors webTopicPageExhibitors);
}
