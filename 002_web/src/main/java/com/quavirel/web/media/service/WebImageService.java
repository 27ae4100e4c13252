/*
 * Service contract for WebImage: IService operations plus findPage, which takes its filters and
 * paging from the passed entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebImage;

public interface WebImageService extends IService<WebImage> {
    Page<WebImage> findPage(WebImage webImage);
}
