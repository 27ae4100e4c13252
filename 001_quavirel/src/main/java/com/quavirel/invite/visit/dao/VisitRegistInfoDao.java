package com.quavirel.invite.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.invite.visit.entity.VisitRegistInfo;

/**
 * 观众登记表(VisitRegistInfo)表数据库访问层
 *
 */
public interface VisitRegistInfoDao extends BaseMapper<VisitRegistInfo> {

}
