/*
 * MyBatis-Plus mapper giving generic CRUD on WebPayLog rows through BaseMapper.
 */
package com.quavirel.web.modules.log.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.log.entity.WebPayLog;

public interface WebPayLogDao extends BaseMapper<WebPayLog> {
}
