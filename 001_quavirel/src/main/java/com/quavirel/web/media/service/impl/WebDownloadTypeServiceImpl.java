/*
 * Builds filtered, newest-first queries over download types and runs them through the inherited
 * MyBatis-Plus service methods, either as one page or as the full matching list. The entity passed
 * in doubles as the filter: each field that is set adds one condition, and all conditions are
 * joined with AND, so an entity with nothing set matches every row. findPage and findList apply
 * the same filters and ordering and differ only in whether paging is applied.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebDownloadTypeDao;
import com.quavirel.web.media.entity.WebDownloadType;
import com.quavirel.web.media.service.WebDownloadTypeService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webDownloadTypeService")
public class WebDownloadTypeServiceImpl extends ServiceImpl<WebDownloadTypeDao, WebDownloadType> implements WebDownloadTypeService {

    @Override
    public Page<WebDownloadType> findPage(WebDownloadType webDownloadType) {
        LambdaQueryWrapper<WebDownloadType> queryWrapper = new LambdaQueryWrapper<>();
        // isNotBlank skips null, empty and whitespace-only names; a set name becomes a LIKE that
        // MyBatis-Plus wraps as %value%, so "doc" matches "my doc files".
        if(StringUtils.isNotBlank(webDownloadType.getName())){
            queryWrapper.like(WebDownloadType::getName, webDownloadType.getName());
        }
        // Non-text filters are added only when non-null and match exactly.
        if(webDownloadType.getIsOnline() !=null ){
            queryWrapper.eq(WebDownloadType::getIsOnline, webDownloadType.getIsOnline());
        }
        if(StringUtils.isNotBlank(webDownloadType.getNameEn())){
            queryWrapper.like(WebDownloadType::getNameEn, webDownloadType.getNameEn());
        }
        if(webDownloadType.getParentId() !=null ){
            queryWrapper.eq(WebDownloadType::getParentId, webDownloadType.getParentId());
        }
        if(webDownloadType.getCreateBy() !=null ){
            queryWrapper.eq(WebDownloadType::getCreateBy, webDownloadType.getCreateBy());
        }

        // Ordering by creation time gives a fixed newest-first order, so page contents do not
        // depend on whatever order the database returns.
        queryWrapper.orderByDesc(WebDownloadType::getCreateTime);
        // Page number and size are read from the same entity that carries the filters, and the
        // inherited page() fills the returned Page with the matching rows.
        return page(new Page<>(webDownloadType.getPageNum(), webDownloadType.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebDownloadType> findList(WebDownloadType webDownloadType) {
        LambdaQueryWrapper<WebDownloadType> queryWrapper = new LambdaQueryWrapper<>();
        if(StringUtils.isNotBlank(webDownloadType.getName())){
            queryWrapper.like(WebDownloadType::getName, webDownloadType.getName());
        }
        if(webDownloadType.getIsOnline() !=null ){
            queryWrapper.eq(WebDownloadType::getIsOnline, webDownloadType.getIsOnline());
        }
        if(StringUtils.isNotBlank(webDownloadType.getNameEn())){
            queryWrapper.like(WebDownloadType::getNameEn, webDownloadType.getNameEn());
        }
        if(webDownloadType.getParentId() !=null ){
            queryWrapper.eq(WebDownloadType::getParentId, webDownloadType.getParentId());
        }
        if(webDownloadType.getCreateBy() !=null ){
            queryWrapper.eq(WebDownloadType::getCreateBy, webDownloadType.getCreateBy());
        }

        queryWrapper.orderByDesc(WebDownloadType::getCreateTime);
        // Returns every match with no limit, so a filter with nothing set loads all download
        // types.
        return list(queryWrapper);
    }
}
