/*
 * Search log service that pages logs with the most-searched first, and counts searches per keyword
 * and language. The first search of a pair inserts a row with count 1; later searches increment
 * that row in SQL.
 */
package com.quavirel.web.modules.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.modules.basic.dao.WebSearchLogDao;
import com.quavirel.web.modules.basic.entity.WebSearchLog;
import com.quavirel.web.modules.basic.service.WebSearchLogService;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

@Service("webSearchLogService")
public class WebSearchLogServiceImpl extends ServiceImpl<WebSearchLogDao, WebSearchLog> implements WebSearchLogService {
	@Override
	public Page<WebSearchLog> findPage(WebSearchLog webSearchLog) {
		// Non-null fields of the passed entity become MyBatis-Plus entity filter conditions, so
		// one object carries both the filters and the paging values.
		LambdaQueryWrapper<WebSearchLog> queryWrapper = new LambdaQueryWrapper<>(webSearchLog);
		queryWrapper.orderByDesc(WebSearchLog::getSearchCount);
		// For example, pageNum 2 with pageSize 10 returns rows 11 to 20, ordered by search count.
		return page(new Page<>(webSearchLog.getPageNum(), webSearchLog.getPageSize()), queryWrapper);
	}

	@Override
	public void addCount(String keyword, Integer language) {
		// 先根据keyword和language查询是否存在
		LambdaQueryWrapper<WebSearchLog> queryWrapper = new LambdaQueryWrapper<>();
		// The newest-first order plus limit 1 yields at most one row, so getOne never sees
		// duplicates.
		queryWrapper.eq(WebSearchLog::getKeyword, keyword)
				.eq(WebSearchLog::getLanguage, language).orderByDesc(WebSearchLog::getCreateTime).last("limit 1");

		WebSearchLog webSearchLog = getOne(queryWrapper);
		// First search for this pair: a new row starting at count 1, with insert audit fields.
		if (ObjectUtils.isEmpty(webSearchLog)) {
			webSearchLog = new WebSearchLog();
			webSearchLog.setKeyword(keyword);
			webSearchLog.setLanguage(language);
			webSearchLog.setSearchCount(1);

			EntityDateUtil.supplementInsert(webSearchLog);

			save(webSearchLog);
		} else {
			// Existing row: the increment runs in SQL by id, not through the loaded count.
			this.getBaseMapper().addCount(webSearchLog.getId());
		}
	}
}
