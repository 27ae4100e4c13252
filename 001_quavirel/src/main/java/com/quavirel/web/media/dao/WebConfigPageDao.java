/*
 * MyBatis-Plus mapper supplying generic CRUD for WebConfigPage rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebConfigPage;

public interface WebConfigPageDao extends BaseMapper<WebConfigPage> {
}
