package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.WebVisitGroup;

/**
 * 团组信息表(WebVisitGroup)表数据库访问层
 *
 */
public interface WebVisitGroupDao extends BaseMapper<WebVisitGroup> {

}
