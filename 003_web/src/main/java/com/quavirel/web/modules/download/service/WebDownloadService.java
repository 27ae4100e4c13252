package com.quavirel.web.modules.download.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.download.entity.WebDownload;

/**
 * @description 资料下载 业务处理层接口
 */

public interface WebDownloadService extends IService<WebDownload> {

}
