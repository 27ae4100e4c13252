package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.ExhibitorRegistInfo;

/**
 * app参展商信息表(ExhibitorRegistInfo)表数据库访问层
 *
 */
public interface ExhibitorRegistInfoDao extends BaseMapper<ExhibitorRegistInfo> {

}
