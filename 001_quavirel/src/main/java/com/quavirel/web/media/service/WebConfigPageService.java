/*
 * Service contract adding findPage to IService for WebConfigPage, reading filters and paging from
 * one entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebConfigPage;

public interface WebConfigPageService extends IService<WebConfigPage> {

    Page<WebConfigPage> findPage(WebConfigPage webConfigPage);
}
