/*
 * Spring bean that provides InformationFlowPreregistVisitLogService. All of its operations come
 * from MyBatis-Plus ServiceImpl over InformationFlowPreregistVisitLogDao, and it adds no methods.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.visit.dao.InformationFlowPreregistVisitLogDao;
import com.quavirel.web.modules.visit.entity.InformationFlowPreregistVisitLog;
import com.quavirel.web.modules.visit.service.InformationFlowPreregistVisitLogService;

import org.springframework.stereotype.Service;

@Service
public class InformationFlowPreregistVisitLogServiceImpl extends ServiceImpl<InformationFlowPreregistVisitLogDao, InformationFlowPreregistVisitLog> implements InformationFlowPreregistVisitLogService {

}
