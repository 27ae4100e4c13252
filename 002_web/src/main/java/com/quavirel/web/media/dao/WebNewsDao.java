/*
 * Maps web_news rows through MyBatis-Plus with BaseMapper CRUD plus two hand-written statements:
 * selectRand returns up to i rows in exactly the given language, ordered by id and excluding the
 * given id, and fewer when the random start falls near MAX(id).
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebNews;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface WebNewsDao extends BaseMapper<WebNews> {
    // picks a random id between MIN(id) and MAX(id) and returns the next i rows from there
    @Select("SELECT " +
            "  * " +
            "FROM " +
            "`web_news` AS t1 " +
            "  JOIN (SELECT ROUND( RAND() * ((SELECT MAX(id) FROM `web_news`) - (SELECT MIN(id) FROM `web_news`)) + (SELECT MIN(id) FROM `web_news`)) AS id)AS t2 " +
            "WHERE t1.id >= t2.id and t1.language = #{language,jdbcType=TINYINT} and t1.id != #{id,jdbcType=INTEGER} ORDER BY t1.id LIMIT #{i,jdbcType=INTEGER}")
    List<WebNews> selectRand(@Param("i") int i, @Param("id") Integer id, @Param("language") Integer language);

    /**
     * The increment happens inside one UPDATE, so concurrent calls don't overwrite each other's
     * counts; an id that matches no row changes nothing.
     */
    @Update("update web_news set open_count = open_count+1 where id = #{id,jdbcType=INTEGER}")
    void addCount(@Param("id") Integer id);
}
