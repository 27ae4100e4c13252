package com.quavirel.web.download.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.download.entity.WebDownloadLog;

/**
 * 文件下载日志表
 *
 */
public interface WebDownloadLogService extends IService<WebDownloadLog> {
}
