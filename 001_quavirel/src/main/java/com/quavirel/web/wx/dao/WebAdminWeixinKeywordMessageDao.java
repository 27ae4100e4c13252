/*
 * MyBatis-Plus mapper for WebAdminWeixinKeywordMessage rows, adding nothing beyond the CRUD
 * inherited from BaseMapper.
 */
package com.quavirel.web.wx.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.wx.entity.WebAdminWeixinKeywordMessage;

public interface WebAdminWeixinKeywordMessageDao extends BaseMapper<WebAdminWeixinKeywordMessage> {}
