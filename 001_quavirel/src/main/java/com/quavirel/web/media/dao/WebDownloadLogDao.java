/*
 * MyBatis-Plus mapper supplying generic CRUD for WebDownloadLog rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebDownloadLog;

public interface WebDownloadLogDao extends BaseMapper<WebDownloadLog> {
}
