/*
 * Builds MyBatis-Plus lambda queries for download records from the optional fields of a
 * WebDownload used as a filter, returning either one page or a full list. Each set field adds an
 * AND clause, and an all-empty filter matches every row. findPage also matches searchKey against
 * the title and sorts by sort before creation time. findList ignores searchKey and sorts by
 * creation time alone.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebDownloadDao;
import com.quavirel.web.media.entity.WebDownload;
import com.quavirel.web.media.service.WebDownloadService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 下载专区(WebDownload)实现类
 */
@Service("webDownloadService")
public class WebDownloadServiceImpl extends ServiceImpl<WebDownloadDao, WebDownload> implements WebDownloadService {

    @Override
    public Page<WebDownload> findPage(WebDownload webDownload) {
        // Clauses added to this wrapper are joined with AND, so every supplied field narrows the
        // result.
        LambdaQueryWrapper<WebDownload> queryWrapper = new LambdaQueryWrapper<>();

        if (webDownload.getTypeId() != null) {
            queryWrapper.eq(WebDownload::getTypeId, webDownload.getTypeId());
        }

        // Blank or whitespace-only titles add no clause; otherwise the match is a substring LIKE,
        // so "report" matches "%report%".
        if (StringUtils.isNotBlank(webDownload.getTitle())) {
            queryWrapper.like(WebDownload::getTitle, webDownload.getTitle());
        }

        // searchKey also targets the title column. When both fields are given, both LIKE clauses
        // must hold: title "a" with searchKey "b" needs a title containing both.
        if (StringUtils.isNotBlank(webDownload.getSearchKey())) {
            queryWrapper.like(WebDownload::getTitle, webDownload.getSearchKey());
        }

        if (webDownload.getLanguage() != null) {
            queryWrapper.eq(WebDownload::getLanguage, webDownload.getLanguage());
        }

        if (webDownload.getIsOnline() != null) {
            queryWrapper.eq(WebDownload::getIsOnline, webDownload.getIsOnline());
        }

        if (webDownload.getCreateBy() != null) {
            queryWrapper.eq(WebDownload::getCreateBy, webDownload.getCreateBy());
        }

        // Rows with a lower sort value come first; within equal sort values the newest creation
        // time comes first.
        queryWrapper.orderByAsc(WebDownload::getSort).orderByDesc(WebDownload::getCreateTime);

        // pageNum is the 1-based current page and pageSize the row count per page, as
        // MyBatis-Plus's Page expects.
        return super.page(new Page<>(webDownload.getPageNum(), webDownload.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebDownload> findList(WebDownload webDownload) {
        LambdaQueryWrapper<WebDownload> queryWrapper = new LambdaQueryWrapper<>();

        if (webDownload.getTypeId() != null) {
            queryWrapper.eq(WebDownload::getTypeId, webDownload.getTypeId());
        }

        if (StringUtils.isNotBlank(webDownload.getTitle())) {
            queryWrapper.like(WebDownload::getTitle, webDownload.getTitle());
        }

        if (webDownload.getLanguage() != null) {
            queryWrapper.eq(WebDownload::getLanguage, webDownload.getLanguage());
        }

        if (webDownload.getIsOnline() != null) {
            queryWrapper.eq(WebDownload::getIsOnline, webDownload.getIsOnline());
        }

        if (webDownload.getCreateBy() != null) {
            queryWrapper.eq(WebDownload::getCreateBy, webDownload.getCreateBy());
        }

        // Unlike findPage, the list has no searchKey clause and ignores sort, ordering only newest
        // first.
        queryWrapper.orderByDesc(WebDownload::getCreateTime);

        // Returns every matching row unpaged, so an empty filter loads the whole table.
        return super.list(queryWrapper);
    }

}
