package com.quavirel.web.download.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.download.entity.WebDownloadType;

/**
 * 文件下载分类表
 *
 */
public interface WebDownloadTypeDao extends BaseMapper<WebDownloadType> {
}
