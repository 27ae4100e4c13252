package com.quavirel.web.modules.wx.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeyword;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 关键词 Mapper 接口
 * </p>
 */
public interface WebAdminWeixinKeywordDao extends BaseMapper<WebAdminWeixinKeyword> {

    /**
     * 关键词命中次数加一
     */
    @Update("update web_admin_weixin_keyword set hit = hit+1 where id = #{id,jdbcType=INTEGER}")
    void addCount(@Param("id") Integer id);
}
