/*
 * Declares the MyBatis-Plus service for InformationFlowPreregistVisitLog entities and adds nothing
 * beyond the CRUD operations it inherits.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.InformationFlowPreregistVisitLog;

public interface InformationFlowPreregistVisitLogService extends IService<InformationFlowPreregistVisitLog> {

}
