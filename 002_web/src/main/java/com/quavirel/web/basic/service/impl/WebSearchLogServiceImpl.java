/*
 * Keeps one search log row per keyword and language with a count of how often it was searched, and
 * pages those rows with the most searched first.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.WebSearchLogDao;
import com.quavirel.web.basic.entity.WebSearchLog;
import com.quavirel.web.basic.service.WebSearchLogService;
import com.quavirel.web.utils.EntityDateUtil;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

/**
 * 服务类
 */
@Service("webSearchLogService")
public class WebSearchLogServiceImpl extends ServiceImpl<WebSearchLogDao, WebSearchLog> implements WebSearchLogService {

    @Override
    public Page<WebSearchLog> findPage(WebSearchLog webSearchLog) {
        // The argument's non-null fields become equality conditions, so one object carries both
        // the filter and the paging values.
        LambdaQueryWrapper<WebSearchLog> queryWrapper = new LambdaQueryWrapper<>(webSearchLog);
        queryWrapper.orderByDesc(WebSearchLog::getSearchCount);
        // pageNum and pageSize must be set, because calling intValue on a null throws.
        return (Page<WebSearchLog>) page(new Page<WebSearchLog>(webSearchLog.getPageNum().intValue(), webSearchLog.getPageSize().intValue()), queryWrapper);
    }

    @Override
    public synchronized void addCount(String keyword, Integer language) {
        LambdaQueryWrapper<WebSearchLog> queryWrapper = new LambdaQueryWrapper<WebSearchLog>()
                .eq(WebSearchLog::getKeyword, keyword)
                .eq(WebSearchLog::getLanguage, language);
        // getOne expects at most one row for each keyword and language pair.
        WebSearchLog webSearchLog = getOne(queryWrapper);
        if (ObjectUtils.isEmpty(webSearchLog)) {
            webSearchLog = new WebSearchLog();
            webSearchLog.setKeyword(keyword);
            webSearchLog.setLanguage(language);
            // A first search starts the count at 1. Later searches go to the DAO, which adds 1 in
            // SQL.
            webSearchLog.setSearchCount(1);
            EntityDateUtil.supplementInsert(webSearchLog);
            this.save(webSearchLog);
        } else {
            this.getBaseMapper().addCount(webSearchLog.getId());
        }
    }
}
