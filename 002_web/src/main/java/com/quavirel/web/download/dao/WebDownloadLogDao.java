package com.quavirel.web.download.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.download.entity.WebDownloadLog;

/**
 * 文件下载日志表
 *
 */
public interface WebDownloadLogDao extends BaseMapper<WebDownloadLog> {
}
