package com.quavirel.web.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.log.entity.WebPayLog;

/**
 * <p>
 * 支付记录表 服务类
 * </p>
 *
 */
public interface WebPayLogService extends IService<WebPayLog> {

}
