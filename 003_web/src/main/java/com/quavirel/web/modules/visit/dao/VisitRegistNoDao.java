/*
 * Mapper for paper registration number rows, adding one lookup by type to the inherited CRUD
 * methods.
 */
package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.VisitRegistNo;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 观众_纸质_登记_编号表
 *
 */
public interface VisitRegistNoDao extends BaseMapper<VisitRegistNo> {
    /**
     * LIMIT 1 without ORDER BY yields any one undeleted row of that type, or null when none
     * matches.
     */
    @Select("SELECT * FROM `visit_regist_no`  where type = #{type,jdbcType=INTEGER} and `deleted` =0 LIMIT 1")
    VisitRegistNo getNo(@Param("type") Integer type);
  }
