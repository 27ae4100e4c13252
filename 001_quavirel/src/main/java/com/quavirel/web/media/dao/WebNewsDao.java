/*
 * MyBatis-Plus mapper supplying generic CRUD for WebNews rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebNews;

public interface WebNewsDao extends BaseMapper<WebNews> {
}
