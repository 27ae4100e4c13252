package com.quavirel.invite.task.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.invite.task.dao.InviteBasicTaskLogDao;
import com.quavirel.invite.task.entity.InviteBasicTaskLog;
import com.quavirel.invite.task.service.InviteBasicTaskLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 任务进行表 服务实现类
 * </p>
 *
 */
@Service("inviteBasicTaskLogService")
public class InviteBasicTaskLogServiceImpl extends ServiceImpl<InviteBasicTaskLogDao, InviteBasicTaskLog> implements InviteBasicTaskLogService {

}
