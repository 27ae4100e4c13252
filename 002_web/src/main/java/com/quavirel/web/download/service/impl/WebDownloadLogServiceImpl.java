package com.quavirel.web.download.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.download.dao.WebDownloadLogDao;
import com.quavirel.web.download.entity.WebDownloadLog;
import com.quavirel.web.download.service.WebDownloadLogService;

import org.springframework.stereotype.Service;

/**
 * 文件下载日志表
 *
 */
@Service("webDownloadLogService")
public class WebDownloadLogServiceImpl extends ServiceImpl<WebDownloadLogDao, WebDownloadLog> implements WebDownloadLogService {

}
