/*
 * Search log mapper: the inherited CRUD plus an increment of one row's search count done inside
 * the database.
 */
package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.WebSearchLog;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * 搜索记录 dao层
 */
public interface WebSearchLogDao extends BaseMapper<WebSearchLog> {

    /**
     * Adding 1 in SQL means concurrent callers each add to the stored value instead of overwriting
     * one another's counts.
     */
    @Update("update web_search_log set search_count = search_count + 1 where id = #{id}")
    void addCount(@Param("id") Integer id);
}
