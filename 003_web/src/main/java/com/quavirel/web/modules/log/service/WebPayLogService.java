package com.quavirel.web.modules.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.log.entity.WebPayLog;

/**
 * <p>
 * 交易记录表 服务类
 * </p>
 *
 */
public interface WebPayLogService extends IService<WebPayLog> {

}
