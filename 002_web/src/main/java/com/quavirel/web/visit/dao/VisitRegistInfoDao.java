/*
 * MyBatis-Plus mapper for visit registration rows that adds one paged query for records still
 * waiting to be synced.
 */
package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.visit.entity.VisitRegistInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 观众信息记录表 dao接口
 *
 */
public interface VisitRegistInfoDao extends BaseMapper<VisitRegistInfo> {

    /**
     * Left-joins basic_user so each row also carries the user's unionid, which is null when no
     * user matches. Rows with a NULL sync are skipped along with sync 1, since NULL != 1 is not
     * true in SQL.
     */
    @Select("select a.*, b.unionid from `visit_regist_info` a " +
            " left join `basic_user` b on b.id = a.`user_id`" +
            " where a.`numbers` = #{number} and `sync` != 1")
    List<VisitRegistInfo> findWaitSync(Page<VisitRegistInfo> page, @Param("number") Integer number);

}
