package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.entity.MediaResourceOpenLog;
import com.quavirel.web.media.mapper.MediaResourceOpenLogMapper;
import com.quavirel.web.media.service.MediaResourceOpenLogService;

import org.springframework.stereotype.Service;

/**
    * 资源查看日志表 服务实现类
*/
@Service
public class MediaResourceOpenLogServiceImpl extends ServiceImpl<MediaResourceOpenLogMapper, MediaResourceOpenLog> implements MediaResourceOpenLogService {

}
