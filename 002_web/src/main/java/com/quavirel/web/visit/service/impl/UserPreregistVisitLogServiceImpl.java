package com.quavirel.web.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.visit.dao.UserPreregistVisitLogDao;
import com.quavirel.web.visit.entity.UserPreregistVisitLog;
import com.quavirel.web.visit.service.UserPreregistVisitLogService;

import org.springframework.stereotype.Service;

/**
 * 预注册观众日志
 *
 */
@Service
public class UserPreregistVisitLogServiceImpl extends ServiceImpl<UserPreregistVisitLogDao, UserPreregistVisitLog> implements UserPreregistVisitLogService {


}
