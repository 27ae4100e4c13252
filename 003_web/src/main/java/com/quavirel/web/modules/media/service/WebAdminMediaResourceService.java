package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebAdminMediaResource;

/**
* 内容管理
* @ClassName: WebAdminMediaResourceService
*/
public interface WebAdminMediaResourceService extends IService<WebAdminMediaResource> {


    /**
     * 分页查询列表
     * @param webAdminMediaResource
     * @return
     */
    Page<WebAdminMediaResource> findPage(WebAdminMediaResource webAdminMediaResource);

    /**
     * 计数
     * @param id
     */
    void addCount(Integer id, String code);
}
