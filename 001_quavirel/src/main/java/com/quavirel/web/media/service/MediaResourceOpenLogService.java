package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.MediaResourceOpenLog;

/**
    * 资源查看日志表 服务类
*/
public interface MediaResourceOpenLogService extends IService<MediaResourceOpenLog> {

}
