package com.quavirel.invite.task.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.invite.task.entity.InviteBasicTaskLog;

/**
 * <p>
 * 任务日志表 Mapper 接口
 * </p>
 *
 */
public interface InviteBasicTaskLogDao extends BaseMapper<InviteBasicTaskLog> {

}
