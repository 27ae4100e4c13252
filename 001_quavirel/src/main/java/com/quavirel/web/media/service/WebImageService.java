/*
 * Service contract for WebImage: IService operations, a paged lookup, and insertBatch, which takes
 * a single WebImage and reports success as a boolean.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebImage;

public interface WebImageService extends IService<WebImage> {

    /**
     * 分页查询图片
     *
     * @param webImage
     * @return
     */
    Page<WebImage> findPage(WebImage webImage);

    /**
     * 批量新增图片
     *
     * @param image
     * @return
     */
    boolean insertBatch(WebImage image);
}
