/*
 * Declares the MyBatis-Plus CRUD service for UserPreregistVisitLog rows and adds no methods.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.UserPreregistVisitLog;

public interface UserPreregistVisitLogService extends IService<UserPreregistVisitLog> {

}
