package com.quavirel.web.log.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.log.dao.WebPayLogDao;
import com.quavirel.web.log.entity.WebPayLog;
import com.quavirel.web.log.service.WebPayLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 支付记录表 服务实现类
 * </p>
 *
 */
@Service("webPayLogService")
public class WebPayLogServiceImpl extends ServiceImpl<WebPayLogDao, WebPayLog> implements WebPayLogService {

}
