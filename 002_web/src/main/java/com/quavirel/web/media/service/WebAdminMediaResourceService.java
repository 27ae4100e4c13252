/*
 * Service contract for WebAdminMediaResource: IService operations plus a filtered, paged lookup
 * driven by the passed entity and a view-count increment for one id.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebAdminMediaResource;

public interface WebAdminMediaResourceService extends IService<WebAdminMediaResource> {

    Page<WebAdminMediaResource> findPage(WebAdminMediaResource webAdminMediaResource);

    void addCount(Integer id);
}
