package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.VisitRegistInfoEn;

/**
 * visit regist info en(VisitRegistInfoEn)表数据库访问层
 *
 */
public interface VisitRegistInfoEnDao extends BaseMapper<VisitRegistInfoEn> {
}
