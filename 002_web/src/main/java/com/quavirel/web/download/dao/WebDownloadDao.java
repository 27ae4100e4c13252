package com.quavirel.web.download.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.download.entity.WebDownload;

/**
 * 文件下载表
 *
 */
public interface WebDownloadDao extends BaseMapper<WebDownload> {
}
