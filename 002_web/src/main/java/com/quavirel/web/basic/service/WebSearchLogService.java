/*
 * Search log service: counts searches per keyword and language, and pages the logged keywords.
 */
package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.WebSearchLog;

/**
 * 服务类
 */
public interface WebSearchLogService extends IService<WebSearchLog> {

    /**
     * Creates the row with count 1 on a first search, otherwise adds 1.
     */
    void addCount(String keyword, Integer language);

    Page<WebSearchLog> findPage(WebSearchLog webSearchLog);
}
