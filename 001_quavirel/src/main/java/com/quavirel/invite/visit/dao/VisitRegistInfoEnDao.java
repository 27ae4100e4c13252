package com.quavirel.invite.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.invite.visit.entity.VisitRegistInfoEn;

/**
 * 观众登记表-英文(VisitRegistInfoEN)表数据库访问层
 *
 */
public interface VisitRegistInfoEnDao extends BaseMapper<VisitRegistInfoEn> {

}
