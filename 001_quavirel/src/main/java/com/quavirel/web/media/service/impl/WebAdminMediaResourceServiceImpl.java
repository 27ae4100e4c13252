/*
 * Builds a filtered, newest-first query over media resource rows and hands it to ServiceImpl's
 * page method, which runs it through WebAdminMediaResourceDao. Spring registers it under the name
 * webAdminMediaResourceService.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebAdminMediaResourceDao;
import com.quavirel.web.media.entity.WebAdminMediaResource;
import com.quavirel.web.media.service.WebAdminMediaResourceService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webAdminMediaResourceService")
public class WebAdminMediaResourceServiceImpl extends ServiceImpl<WebAdminMediaResourceDao, WebAdminMediaResource> implements WebAdminMediaResourceService {

    @Override
    public Page<WebAdminMediaResource> findPage(WebAdminMediaResource webAdminMediaResource) {
        // The condition flag adds the mediaType equality only when the type is non-null, so a null
        // type lists every type.
        LambdaQueryWrapper<WebAdminMediaResource> queryWrapper = new LambdaQueryWrapper<WebAdminMediaResource>()
                .eq(webAdminMediaResource.getMediaType() != null, WebAdminMediaResource::getMediaType, webAdminMediaResource.getMediaType());
        // A null, empty or whitespace-only key adds no title filter; otherwise like matches titles
        // containing the key anywhere, e.g. key "expo" matches "2nd expo hall".
        if (StringUtils.isNotBlank(webAdminMediaResource.getSearchKey())) {
            queryWrapper.like(WebAdminMediaResource::getTitle, webAdminMediaResource.getSearchKey());
        }
        queryWrapper.orderByDesc(WebAdminMediaResource::getCreateTime);

        // Page number and size are taken from the request entity unchanged.
        return page(new Page<>(webAdminMediaResource.getPageNum(), webAdminMediaResource.getPageSize()), queryWrapper);
    }
}
