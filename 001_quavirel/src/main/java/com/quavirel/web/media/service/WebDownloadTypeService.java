/*
 * Service contract for WebDownloadType: IService operations plus findPage returning a Page and
 * findList returning a plain List, both taking an example entity as criteria.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebDownloadType;

import java.util.List;

public interface WebDownloadTypeService extends IService<WebDownloadType> {

    Page<WebDownloadType> findPage(WebDownloadType webDownloadType);

    List<WebDownloadType> findList(WebDownloadType webDownloadType);
}
