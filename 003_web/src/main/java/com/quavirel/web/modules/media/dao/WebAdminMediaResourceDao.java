/*
 * Mapper for WebAdminMediaResource rows that inherits generic CRUD and adds an in-database
 * increment of a row's open counter.
 */
package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebAdminMediaResource;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
* 内容管理
* @ClassName: WebAdminMediaResourceDao
*/
public interface WebAdminMediaResourceDao extends BaseMapper<WebAdminMediaResource> {


    /**
     * The increment happens in SQL rather than as a read then a write, so concurrent opens are not
     * lost; an id with no row updates nothing.
     */
    @Update("update web_admin_media_resource set open_count = open_count+1 where id = #{id,jdbcType=INTEGER}")
    void addCount(@Param("id")Integer id);
}
