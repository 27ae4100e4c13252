package com.quavirel.web.modules.download.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.download.dao.WebDownloadLogDao;
import com.quavirel.web.modules.download.entity.WebDownloadLog;
import com.quavirel.web.modules.download.service.WebDownloadLogService;

import org.springframework.stereotype.Service;

/**
 * @description 资料下载记录Service实现
 */
@Service("webDownloadLogService")
public class WebDownloadLogServiceImpl extends ServiceImpl<WebDownloadLogDao, WebDownloadLog> implements WebDownloadLogService {

}
