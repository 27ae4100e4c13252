/*
 * MyBatis-Plus mapper for search log rows, with one extra update that raises a row's counter.
 */
package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.WebSearchLog;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface WebSearchLogDao extends BaseMapper<WebSearchLog> {
	/**
	 * Adds one inside the SQL itself instead of reading, changing and writing back the count.
	 */
	@Update("update web_search_log set search_count = search_count + 1 where id = #{id}")
	void addCount(@Param("id") Integer id);
}
