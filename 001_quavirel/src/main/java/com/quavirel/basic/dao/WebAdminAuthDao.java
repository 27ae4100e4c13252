/*
 * MyBatis-Plus mapper for the web_admin_auth table, adding two hand-written SQL statements on the
 * order_by column to the inherited CRUD methods.
 */
package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.WebAdminAuth;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 *
 * authdao
 *
 * </p>
 *
 */
public interface WebAdminAuthDao extends BaseMapper<WebAdminAuth> {

    /**
     * Joins the two rows in both orientations so a single statement writes each row's order_by
     * from the other row.
     */
    @Update(value = "update web_admin_auth as t1 join web_admin_auth as t2 on (t1.id = #{id,jdbcType=INTEGER} and t2.id = #{targetId,jdbcType=INTEGER}) or (t1.id = #{targetId,jdbcType=INTEGER} and t2.id = #{id,jdbcType=INTEGER}) set t1.order_by=t2.order_by,t2.order_by=t1.order_by")
    int exchangeSort(@Param(value = "id") Integer id,@Param(value = "targetId")Integer targetId);

    /**
     * Yields null when the table has no rows, since MAX over nothing is NULL.
     */
    @Select(value ="SELECT max(order_by) as order_by from web_admin_auth")
    Integer selectMaxSort();
}
