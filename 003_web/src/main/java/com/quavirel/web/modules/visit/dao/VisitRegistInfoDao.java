/*
 * Mapper for visitor registration rows that adds two hand-written SQL queries to the inherited
 * MyBatis-Plus CRUD methods.
 */
package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 观众登记表
 *
 */
public interface VisitRegistInfoDao extends BaseMapper<VisitRegistInfo> {
    /**
     * Returns one page of undeleted rows for the given numbers value that have a card number and
     * whose sync is not 1, with unionid joined from basic_user; rows with sync NULL are also
     * excluded, since NULL != 1 is not true in SQL.
     */
    @Select({"select a.*, b.unionid from `visit_regist_info` a ",
            " left join `basic_user` b on b.id = a.`user_id`",
            " where a.`numbers` = #{number} and card_no is not null and `sync` != 1 and a.deleted = 0"})
    List<VisitRegistInfo> findWaitSync(
            Page<VisitRegistInfo> visitRegistInfoPage, @Param("number") Integer number);

    /**
     * Lists each card_no held by more than one undeleted row with numbers 24; three rows sharing
     * card X give X once.
     */
    @Select("SELECT `card_no` FROM `visit_regist_info` WHERE `numbers` = 24 and `deleted` = 0\n" +
            "GROUP BY `card_no`  HAVING COUNT( `card_no`) > 1")
    List<String> selectRepeatCardNo();
}
