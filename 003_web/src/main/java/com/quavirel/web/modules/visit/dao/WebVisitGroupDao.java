/*
 * MyBatis-Plus mapper supplying only the inherited CRUD methods for WebVisitGroup rows.
 */
package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;

public interface WebVisitGroupDao extends BaseMapper<WebVisitGroup> {
	
}
