/*
 * Service contract for WebDownload: IService operations plus findPage for paged results and
 * findList for an unpaged list, each driven by an example entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebDownload;

import java.util.List;

public interface WebDownloadService extends IService<WebDownload> {

    Page<WebDownload> findPage(WebDownload webDownload);

    List<WebDownload> findList(WebDownload webDownload);
}
