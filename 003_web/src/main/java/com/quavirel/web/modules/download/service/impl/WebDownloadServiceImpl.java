package com.quavirel.web.modules.download.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.download.dao.WebDownloadDao;
import com.quavirel.web.modules.download.entity.WebDownload;
import com.quavirel.web.modules.download.service.WebDownloadService;

import org.springframework.stereotype.Service;

/**
 * @description 资料下载 业务处理层实现
 */
@Service("webDownloadService")
public class WebDownloadServiceImpl extends ServiceImpl<WebDownloadDao, WebDownload> implements WebDownloadService {

}
