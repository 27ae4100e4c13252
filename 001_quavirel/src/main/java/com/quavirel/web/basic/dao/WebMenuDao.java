package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.WebMenu;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis-Plus mapper of WebMenu, with the order swap and the largest order (as WebAdminAuthDao).
 */
public interface WebMenuDao extends BaseMapper<WebMenu> {

    /**
     * Each of the two rows takes the other's order_by in one statement; returns the rows changed.
     */
    @Update(value = "update web_menu as t1 join web_menu as t2 on (t1.id = #{id,jdbcType=INTEGER} and t2.id = #{targetId,jdbcType=INTEGER}) or (t1.id = #{targetId,jdbcType=INTEGER} and t2.id = #{id,jdbcType=INTEGER}) set t1.order_by=t2.order_by,t2.order_by=t1.order_by")
    int exchangeSort(@Param(value = "id") Integer id, @Param(value = "targetId") Integer targetId);

    /**
     * Highest order_by over every menu; null when there are no rows.
     */
    @Select(value = "SELECT max(order_by) as order_by from web_menu")
    Integer selectMaxSort();
}
