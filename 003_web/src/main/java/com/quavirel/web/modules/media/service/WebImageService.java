package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebImage;

/**
* 美图管理
* @ClassName: WebImageService
*/
public interface WebImageService extends IService<WebImage> {

    /**
     * 分页查询列表
     * @param webImage
     * @return
     */
    Page<WebImage> findPage(WebImage webImage);
}
