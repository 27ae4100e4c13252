/*
 * Declares persistence for exhibitor inquiry records, plus one operation that mails the inquiry to
 * the exhibitor's contacts and then saves it.
 */
package com.quavirel.web.modules.exhibitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorCounsellingLog;

/**
 * 展商问询表
 *
 */
public interface ExhibitorCounsellingLogService extends IService<ExhibitorCounsellingLog> {

    boolean saveAndSendEmail(ExhibitorCounsellingLog counsellingLog);
}
