/*
 * MyBatis-Plus mapper supplying generic CRUD for WebVideo rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebVideo;

public interface WebVideoDao extends BaseMapper<WebVideo> {
}
