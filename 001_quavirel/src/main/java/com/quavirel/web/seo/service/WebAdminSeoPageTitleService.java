/*
 * Declares the SEO page-title service on top of MyBatis-Plus IService, adding filtered paging and
 * listing, per-language default selection, and checks for duplicate request URIs and titles.
 */
package com.quavirel.web.seo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.seo.entity.WebAdminSeoPageTitle;

import java.util.List;

public interface WebAdminSeoPageTitleService extends IService<WebAdminSeoPageTitle> {

    Page<WebAdminSeoPageTitle> findPage(WebAdminSeoPageTitle webAdminSeoPageTitle);

    List<WebAdminSeoPageTitle> findList(WebAdminSeoPageTitle webAdminSeoPageTitle);

    void setDefault(Integer id);

    /**
     * The implementation skips the row with this id, so a null id checks every row.
     */
    Boolean isExist(Integer id, String requestUri);

    Boolean isExistTitle(Integer id, String title);

    Boolean  saveSeoPageTitle(WebAdminSeoPageTitle webAdminSeoPageTitle);

    Boolean updateSeoPageTitle(WebAdminSeoPageTitle webAdminSeoPageTitle);

    Boolean removeSeoPageTitle(List<Integer> ids);
}
