package com.quavirel.invite.task.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.invite.task.entity.InviteBasicTask;

/**
 * <p>
 * 任务表 服务类
 * </p>
 *
 */
public interface InviteBasicTaskService extends IService<InviteBasicTask> {

}
