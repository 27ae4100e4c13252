/*
 * MyBatis-Plus mapper supplying generic CRUD for WebDownload rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebDownload;

public interface WebDownloadDao extends BaseMapper<WebDownload> {
}
