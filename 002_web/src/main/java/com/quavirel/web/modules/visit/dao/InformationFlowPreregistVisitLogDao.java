package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.InformationFlowPreregistVisitLog;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 预登记相关日志表 Mapper 接口
 * </p >
 *
 */
@Repository
public interface InformationFlowPreregistVisitLogDao extends BaseMapper<InformationFlowPreregistVisitLog> {
}
