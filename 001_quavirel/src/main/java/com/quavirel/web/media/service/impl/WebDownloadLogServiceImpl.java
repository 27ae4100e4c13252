/*
 * Spring bean webDownloadLogService that gets every WebDownloadLog operation from ServiceImpl over
 * WebDownloadLogDao, adding no methods of its own.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebDownloadLogDao;
import com.quavirel.web.media.entity.WebDownloadLog;
import com.quavirel.web.media.service.WebDownloadLogService;

import org.springframework.stereotype.Service;

@Service("webDownloadLogService")
public class WebDownloadLogServiceImpl extends ServiceImpl<WebDownloadLogDao, WebDownloadLog> implements WebDownloadLogService {
}
