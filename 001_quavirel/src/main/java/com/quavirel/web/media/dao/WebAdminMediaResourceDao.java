/*
 * MyBatis-Plus mapper giving generic CRUD over WebAdminMediaResource rows; declares nothing else.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebAdminMediaResource;

public interface WebAdminMediaResourceDao extends BaseMapper<WebAdminMediaResource> {
}
