/*
 * Service contract for WebDownloadLog that adds nothing to IService.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebDownloadLog;

public interface WebDownloadLogService extends IService<WebDownloadLog> {
}
