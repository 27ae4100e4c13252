package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.UserPreregistVisitLog;

import org.springframework.stereotype.Repository;

/**
 * 观众信息记录表 dao接口
 *
 */
@Repository
public interface UserPreregistVisitLogDao extends BaseMapper<UserPreregistVisitLog> {
    
}
