package com.quavirel.invite.task.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.invite.task.dao.InviteBasicTaskDao;
import com.quavirel.invite.task.entity.InviteBasicTask;
import com.quavirel.invite.task.service.InviteBasicTaskService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 任务表 服务实现类
 * </p>
 *
 */
@Service("inviteBasicTaskService")
public class InviteBasicTaskServiceImpl extends ServiceImpl<InviteBasicTaskDao, InviteBasicTask> implements InviteBasicTaskService {

}
