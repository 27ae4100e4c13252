/*
 * Mapper for the code pool table, with a lookup that picks one code of a given type that is not
 * deleted.
 */
package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.VisitRegistNo;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 观众码池表(VisitRegistNo)表数据库访问层
 *
 */
public interface VisitRegistNoDao extends BaseMapper<VisitRegistNo> {

    /**
     * LIMIT 1 with no ORDER BY, so the database decides which matching row is returned.
     */
    @Select("SELECT * FROM `visit_regist_no`  where type = #{type,jdbcType=INTEGER} and `deleted` =0 LIMIT 1")
    VisitRegistNo getNo(@Param("type") Integer type);

}
