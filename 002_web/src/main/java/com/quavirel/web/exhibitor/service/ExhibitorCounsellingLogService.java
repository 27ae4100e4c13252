/*
 * Counselling log service: the generic mybatis-plus operations plus saving a log together with an
 * email notice.
 */
package com.quavirel.web.exhibitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.exhibitor.entity.ExhibitorCounsellingLog;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ExhibitorCounsellingLogService extends IService<ExhibitorCounsellingLog> {
	boolean saveAndSendEmail(ExhibitorCounsellingLog counsellingLog);
}
