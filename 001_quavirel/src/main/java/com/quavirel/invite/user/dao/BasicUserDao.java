/*
 * Mapper for the user table that adds one paged query joining registration and integral rows.
 */
package com.quavirel.invite.user.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.invite.user.entity.BasicUser;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * 用户表 Mapper 接口
 * </p>
 *
 */
public interface BasicUserDao extends BaseMapper<BasicUser> {
    /**
     * Min and max integral are inclusive bounds, visitName matches any registration name that
     * contains it, and only users with an invite open id are returned, newest first. Because the
     * integral comparisons sit in the WHERE clause, a user with no integral row is left out
     * whenever a bound is given.
     */
    @Select({
            "<script> ",
            "select bu.* ",
            "from  basic_user bu  left join visit_regist_info vri on vri.user_id = bu.id",
            " left join invite_basic_user_integral ibui on ibui.user_id = bu.id",
            " where   1=1",
            " <when test='minIntegral !=null'>",
            " and ibui.integral &gt;= #{minIntegral}",
            " </when>",
            "<when test='maxIntegral !=null'>",
            " and ibui.integral &lt;= #{maxIntegral}",
            " </when> ",
            "<when test='visitName !=null'>",
            " and locate(#{visitName}, vri.name) > 0 ",
            " </when> ",
            "and bu.invite_open_id is not null " +
            "  order by bu.create_time desc",
            "</script>"})
    Page<BasicUser> getListByParams(Page page
            , @Param("maxIntegral") Integer maxIntegral
            , @Param("minIntegral") Integer minIntegral
            , @Param("visitName") String visitName);

}
