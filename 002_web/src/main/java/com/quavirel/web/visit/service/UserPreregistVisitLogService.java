package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.UserPreregistVisitLog;

/**
 * 观众信息记录表 接口
 *
 */
public interface UserPreregistVisitLogService extends IService<UserPreregistVisitLog> {

}
