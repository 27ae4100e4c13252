/*
 * Gives WebAdminMediaResource the MyBatis-Plus BaseMapper CRUD methods, and addCount raises one
 * row's open_count by one in a single SQL UPDATE.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebAdminMediaResource;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface WebAdminMediaResourceDao extends BaseMapper<WebAdminMediaResource> {
  @Update("update web_admin_media_resource set open_count = open_count+1 where id = #{id,jdbcType=INTEGER}")
  void addCount(@Param("id") Integer id);
}
