/*
 * Adds two label queries to the MyBatis-Plus IService, one paged and one unpaged, each filtered by
 * fields of a WebLabel probe.
 */
package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.WebLabel;

import java.util.List;

/**
 * 标签表 服务类
 */
public interface WebLabelService extends IService<WebLabel> {

    Page<WebLabel> findPage(WebLabel webLabel);

    List<WebLabel> findList(WebLabel webLabel);
}
