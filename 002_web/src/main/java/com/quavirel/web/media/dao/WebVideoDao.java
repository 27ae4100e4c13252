package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebVideo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper for videos, adding a random pick, a label match and a view counter to BaseMapper.
 */
public interface WebVideoDao extends BaseMapper<WebVideo> {
    // picks a random id between MIN(id) and MAX(id) and returns the next i rows from there
    @Select("SELECT " +
            "  * " +
            "FROM " +
            "`web_video` AS t1 " +
            "  JOIN (SELECT ROUND(RAND() * ((SELECT MAX(id) FROM `web_video`) - (SELECT MIN(id) FROM `web_video`)) + (SELECT MIN(id) FROM `web_video`)) AS id)AS t2 " +
            "WHERE t1.id >= t2.id and t1.language = #{language,jdbcType=TINYINT} and t1.id != #{id,jdbcType=INTEGER} ORDER BY t1.id LIMIT #{i,jdbcType=INTEGER}")
    List<WebVideo> selectRand(@Param("i") int i, @Param("id") Integer id, @Param("language") Integer language);

    /**
     * The online videos in the language of video id whose label list holds content.
     */
    @Select("SELECT * FROM web_video where id != #{id,jdbcType=INTEGER} and JSON_CONTAINS(label, JSON_QUOTE(#{content,jdbcType=VARCHAR}))"
            + " and is_online = 1 and language = (SELECT v.language FROM web_video v WHERE v.id = #{id,jdbcType=INTEGER})")
    List<WebVideo> listByLabel(@Param("content") String content, @Param("id") Integer id);

    /**
     * Increments inside one UPDATE, so concurrent opens are not lost; an unknown id changes no
     * row.
     */
    @Update("update web_video set open_count = open_count+1 where id = #{id,jdbcType=INTEGER}")
    void addCount(@Param("id") Integer id);
}
