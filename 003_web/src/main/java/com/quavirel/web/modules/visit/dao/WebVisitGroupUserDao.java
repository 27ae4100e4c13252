/*
 * MyBatis-Plus mapper supplying only the inherited CRUD methods for WebVisitGroupUser rows.
 */
package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;

public interface WebVisitGroupUserDao extends BaseMapper<WebVisitGroupUser> {
	
}
