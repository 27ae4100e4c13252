package com.quavirel.invite.task.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.invite.task.entity.InviteBasicTask;

/**
 * <p>
 * 任务表 Mapper 接口
 * </p>
 *
 */
public interface InviteBasicTaskDao extends BaseMapper<InviteBasicTask> {

}
