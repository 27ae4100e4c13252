package com.quavirel.invite.task.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.invite.task.entity.InviteBasicTaskLog;

/**
 * <p>
 * 任务进行表 服务类
 * </p>
 *
 */
public interface InviteBasicTaskLogService extends IService<InviteBasicTaskLog> {

}
