/*
 * Service contract for search logs: a paged listing plus a counter kept per keyword and language
 * pair.
 */
package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.basic.entity.WebSearchLog;

public interface WebSearchLogService extends IService<WebSearchLog> {

	Page<WebSearchLog> findPage(WebSearchLog webSearchLog);

	void addCount(String keyword, Integer language);

}
