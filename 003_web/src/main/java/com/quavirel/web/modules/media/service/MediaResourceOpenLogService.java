/*
 * Service over MediaResourceOpenLog records that exposes only the generic MyBatis-Plus operations.
 */
package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.MediaResourceOpenLog;

public interface MediaResourceOpenLogService extends IService<MediaResourceOpenLog> {
}
