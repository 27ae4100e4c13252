package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebVideo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
* 视频管理
* @ClassName: WebVideoDao
*/
public interface WebVideoDao extends BaseMapper<WebVideo> {

    /**
     * 随机抽取视频
     * @param i
     * @param id
     * @param language
     * @return
     */
    @Select("SELECT * FROM `web_video` AS t1 WHERE " +
            "t1.language = #{language,jdbcType=TINYINT} and t1.id != #{id,jdbcType=INTEGER} ORDER BY RAND() LIMIT #{i,jdbcType=INTEGER}")
    List<WebVideo> selectRand(@Param("i") int i, @Param("id") Integer id, @Param("language") Integer language);

    /**
     * 根据标签获取列表
     * @param content
     * @param id
     * @return
     */
    @Select("SELECT * FROM web_video where id != #{id,jdbcType=INTEGER} and JSON_CONTAINS(label, JSON_QUOTE(#{content,jdbcType=VARCHAR}))"
            + " and is_online = 1 and language = (SELECT v.language FROM web_video v WHERE v.id = #{id,jdbcType=INTEGER})")
    List<WebVideo> listByLabel(@Param("content")String content, @Param("id") Integer id);

    /**
     * 计数
     * @param id
     */
    @Update("update web_video set open_count = open_count+1 where id = #{id,jdbcType=INTEGER}")
    void addCount(@Param("id")Integer id);
}
