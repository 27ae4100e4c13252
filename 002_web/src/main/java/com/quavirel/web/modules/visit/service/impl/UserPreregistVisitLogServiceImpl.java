/*
 * Spring bean that supplies UserPreregistVisitLogService entirely from MyBatis-Plus ServiceImpl
 * over UserPreregistVisitLogDao, with no added methods or overrides.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.visit.dao.UserPreregistVisitLogDao;
import com.quavirel.web.modules.visit.entity.UserPreregistVisitLog;
import com.quavirel.web.modules.visit.service.UserPreregistVisitLogService;

import org.springframework.stereotype.Service;

@Service
public class UserPreregistVisitLogServiceImpl extends ServiceImpl<UserPreregistVisitLogDao, UserPreregistVisitLog> implements UserPreregistVisitLogService {

}
