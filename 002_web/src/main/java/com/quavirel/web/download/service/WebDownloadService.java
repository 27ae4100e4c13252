package com.quavirel.web.download.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.download.entity.WebDownload;

/**
 * 文件下载表
 *
 */
public interface WebDownloadService extends IService<WebDownload> {
}
