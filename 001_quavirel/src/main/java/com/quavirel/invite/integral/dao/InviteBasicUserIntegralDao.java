/*
 * Extends the MyBatis-Plus mapper for invite_basic_user_integral with two dynamic SQL queries. The
 * first filters stored integral rows by a score range and a visitor name. The second ranks
 * registered users by how many registrations name them as the inviter, and it is paged. In both
 * queries a null argument drops its clause, so passing all nulls returns every candidate row.
 */
package com.quavirel.invite.integral.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.invite.integral.entity.InviteBasicUserIntegral;
import com.quavirel.invite.integral.vo.InviteBasicUserIntegralVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * 用户活动积分表 Mapper 接口
 * </p>
 *
 */
public interface InviteBasicUserIntegralDao extends BaseMapper<InviteBasicUserIntegral> {

    /**
     * The left join keeps integral rows that have no registration whenever visitName is null. When
     * a name is given, locate(...) > 0 keeps only rows whose joined name contains it as a
     * substring. The comparison operators are written as &gt;= and &lt;= because the text inside
     * the script block is parsed as XML.
     */
    @Select({
            "<script> ",
            "select ib.* from invite_basic_user_integral ib left join visit_regist_info vri on vri.user_id = ib.user_id",
            " where   1=1",
            " <when test='minIntegral !=null'>",
            " and ib.integral &gt;= #{minIntegral}",
            " </when>",
            "<when test='maxIntegral !=null'>",
            " and ib.integral &lt;= #{maxIntegral}",
            " </when> ",
            "<when test='visitName !=null'>",
            " and locate(#{visitName}, vri.name) > 0 ",
            " </when> ",
            "</script>"})
    List<InviteBasicUserIntegral> getListByParams(@Param("maxIntegral") Integer maxIntegral,
                                                  @Param("minIntegral") Integer minIntegral,
                                                  @Param("visitName") String visitName);

    /**
     * The subquery counts, for each invite_user_id, the non-deleted rows with numbers = 23. The
     * join then keeps only users who were invited at least once. minIntegral and maxIntegral bound
     * that count, not a stored score: a user named by 3 such rows has total 3, so the user passes
     * min 2 and max 5. Columns are aliased to userId and createTime so they map onto the VO
     * fields. The Page argument is how MyBatis-Plus pages this query, and the service reads the
     * total back from that Page. Rows come back with the largest total first.
     */
    @Select({
            "<script> ",
            "select t1.id, t1.user_id as userId, t1.name, t1.mobile, t1.company, t1.department, t1.position, t1.create_time as createTime, t2.total",
            "from visit_regist_info t1",
            "join(",
            "select invite_user_id invite_user_id, count(*) total",
            "from visit_regist_info",
            "where numbers = 23 and deleted = 0 and invite_user_id is not null",
            "group by invite_user_id",
            ") t2 on t2.invite_user_id = t1.user_id",
            "where t1.numbers = 23 and t1.deleted = 0",
            " <when test='minIntegral !=null'>",
            " and t2.total &gt;= #{minIntegral}",
            " </when>",
            "<when test='maxIntegral !=null'>",
            " and t2.total &lt;= #{maxIntegral}",
            " </when> ",
            "<when test='visitName !=null'>",
            " and locate(#{visitName}, t1.name) > 0 ",
            " </when> ",
            "order by t2.total desc",
            "</script>"})
    List<InviteBasicUserIntegralVO> findPage(Page page,
                                             @Param("maxIntegral") Integer maxIntegral,
                                             @Param("minIntegral") Integer minIntegral,
                                             @Param("visitName") String visitName);
}
