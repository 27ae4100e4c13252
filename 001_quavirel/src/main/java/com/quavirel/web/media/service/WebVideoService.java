/*
 * Service contract adding findPage to IService for WebVideo, criteria in one entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebVideo;

public interface WebVideoService extends IService<WebVideo> {

    Page<WebVideo> findPage(WebVideo webVideo);

}
