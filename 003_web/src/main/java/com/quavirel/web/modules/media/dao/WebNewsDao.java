/*
 * News mapper that adds an open-count increment and neighbour lookups by id, used for
 * previous/next navigation.
 */
package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebNews;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 新闻Dao
 */
public interface WebNewsDao extends BaseMapper<WebNews> {

    /**
     * Atomic in-SQL increment; an id with no row changes nothing.
     */
    @Update("update web_news set open_count = open_count+1 where id = #{id,jdbcType=INTEGER}")
    void addCount(@Param("id")Integer id);

    /**
     * Returns the nearest lower id that is online and whose language is 0 or the given row's
     * language. For example, id 40 in language 2 returns the highest online id below 40 with
     * language 0 or 2. If id 40 does not exist, the subquery yields NULL, so only language 0 rows
     * stay eligible.
     */
    @Select("SELECT * FROM web_news WHERE id < #{id,jdbcType=INTEGER} AND is_online = 1" +
            " AND language IN (0, (SELECT language FROM web_news WHERE id = #{id,jdbcType=INTEGER})) ORDER BY id DESC LIMIT 1")
    WebNews selectPreviousNews(@Param("id") Integer id);

    /**
     * Mirror of the previous lookup: returns the smallest higher id under the same online and
     * language rule.
     */
    @Select("SELECT * FROM web_news WHERE id > #{id,jdbcType=INTEGER} AND is_online = 1" +
            " AND language IN (0, (SELECT language FROM web_news WHERE id = #{id,jdbcType=INTEGER})) ORDER BY id ASC LIMIT 1")
    WebNews selectNextNews(@Param("id") Integer id);

}
