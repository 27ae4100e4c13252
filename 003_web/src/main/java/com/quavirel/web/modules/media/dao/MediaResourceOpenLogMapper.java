/*
 * MyBatis-Plus mapper that gives generic CRUD over MediaResourceOpenLog rows, which store per-user
 * open records.
 */
package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.MediaResourceOpenLog;

public interface MediaResourceOpenLogMapper extends BaseMapper<MediaResourceOpenLog> {
}
