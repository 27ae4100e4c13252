/*
 * Service contract adding findPage to the generic IService operations for WebAdminMediaResource;
 * one entity carries both filters and paging values.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebAdminMediaResource;

public interface WebAdminMediaResourceService extends IService<WebAdminMediaResource> {

    Page<WebAdminMediaResource> findPage(WebAdminMediaResource webAdminMediaResource);
    
}
