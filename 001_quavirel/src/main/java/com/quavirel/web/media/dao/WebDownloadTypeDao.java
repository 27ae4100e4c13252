/*
 * MyBatis-Plus mapper supplying generic CRUD for WebDownloadType rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebDownloadType;

public interface WebDownloadTypeDao extends BaseMapper<WebDownloadType> {
}
