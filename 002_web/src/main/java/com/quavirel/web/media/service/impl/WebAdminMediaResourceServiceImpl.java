/*
 * Implements the media-resource service on MyBatis-Plus ServiceImpl: findPage builds a
 * LambdaQueryWrapper from the filter fields on the passed entity and hands it to the inherited
 * page method, while addCount delegates to the mapper's SQL increment.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebAdminMediaResourceDao;
import com.quavirel.web.media.entity.WebAdminMediaResource;
import com.quavirel.web.media.service.WebAdminMediaResourceService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webAdminMediaResourceService")
public class WebAdminMediaResourceServiceImpl extends ServiceImpl<WebAdminMediaResourceDao, WebAdminMediaResource> implements WebAdminMediaResourceService {

    @Resource
    private WebAdminMediaResourceDao webAdminMediaResourceDao;

    @Override
    public Page<WebAdminMediaResource> findPage(WebAdminMediaResource webAdminMediaResource) {
        // The media type condition is added only when a type is set; a null type leaves every type
        // in the result.
        LambdaQueryWrapper<WebAdminMediaResource> queryWrapper = new LambdaQueryWrapper<WebAdminMediaResource>()
                .eq(webAdminMediaResource.getMediaType() != null, WebAdminMediaResource::getMediaType, webAdminMediaResource.getMediaType());
        // Blank or whitespace-only keys are skipped; any other key is matched against the title as
        // LIKE '%key%'.
        if(StringUtils.isNotBlank(webAdminMediaResource.getSearchKey())){
            queryWrapper.like(WebAdminMediaResource::getTitle,webAdminMediaResource.getSearchKey());
        }
        // Newest records come first.
        queryWrapper.orderByDesc(WebAdminMediaResource::getCreateTime);
        // Page number and size are read from the same entity that carries the filters.
        return page(new Page(webAdminMediaResource.getPageNum(), webAdminMediaResource.getPageSize()), queryWrapper);

    }

    @Override
    public void addCount(Integer id) {
        webAdminMediaResourceDao.addCount(id);

    }
}
