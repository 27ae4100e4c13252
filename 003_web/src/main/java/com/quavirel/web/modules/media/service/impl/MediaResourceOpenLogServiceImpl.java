/*
 * Spring bean that backs MediaResourceOpenLogService with the generic MyBatis-Plus implementation;
 * WebAdminMediaResourceServiceImpl calls its save to record who opened a resource.
 */
package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.media.dao.MediaResourceOpenLogMapper;
import com.quavirel.web.modules.media.entity.MediaResourceOpenLog;
import com.quavirel.web.modules.media.service.MediaResourceOpenLogService;

import org.springframework.stereotype.Service;

@Service
public class MediaResourceOpenLogServiceImpl extends ServiceImpl<MediaResourceOpenLogMapper, MediaResourceOpenLog> implements MediaResourceOpenLogService {
}
