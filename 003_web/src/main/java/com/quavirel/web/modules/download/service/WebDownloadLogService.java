package com.quavirel.web.modules.download.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.download.entity.WebDownloadLog;

/**
 * @description 资料下载日志Service接口
 */

public interface WebDownloadLogService extends IService<WebDownloadLog> {

}
