/*
 * Declares the topic-page dynamic service, which has MyBatis-Plus CRUD from IService plus one
 * paged query filtered by the fields set on the entity passed in.
 */
package com.quavirel.web.topic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;

/**
 * 专题页-动态管理 Service
 *
 */
public interface WebTopicPageDynamicService extends IService<WebTopicPageDynamic> {

    Page<WebTopicPageDynamic> findPage(WebTopicPageDynamic webTopicPageDynamic);
}
