package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.WebVisitGroupUser;

/**
 * 团组成员表(WebVisitGroupUser)表数据库访问层
 *
 */
public interface WebVisitGroupUserDao extends BaseMapper<WebVisitGroupUser> {

}
