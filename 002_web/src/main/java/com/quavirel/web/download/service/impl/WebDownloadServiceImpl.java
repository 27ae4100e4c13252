package com.quavirel.web.download.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.download.dao.WebDownloadDao;
import com.quavirel.web.download.entity.WebDownload;
import com.quavirel.web.download.service.WebDownloadService;

import org.springframework.stereotype.Service;

/**
 * 文件下载表
 *
 */
@Service("webDownloadService")
public class WebDownloadServiceImpl extends ServiceImpl<WebDownloadDao, WebDownload> implements WebDownloadService {

}
