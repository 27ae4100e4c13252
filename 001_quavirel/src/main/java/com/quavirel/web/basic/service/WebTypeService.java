/*
 * Adds two media type queries to the MyBatis-Plus IService, one paged and one unpaged, each
 * filtered by fields of a WebType probe.
 */
package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.WebType;

import java.util.List;

/**
 * 媒体类型表 服务类
 */
public interface WebTypeService extends IService<WebType> {

    Page<WebType> findPage(WebType webType);

    List<WebType> findList(WebType webType);
}
