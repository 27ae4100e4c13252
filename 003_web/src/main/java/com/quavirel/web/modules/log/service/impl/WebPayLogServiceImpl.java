package com.quavirel.web.modules.log.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.log.dao.WebPayLogDao;
import com.quavirel.web.modules.log.entity.WebPayLog;
import com.quavirel.web.modules.log.service.WebPayLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 交易记录表 服务实现类
 * </p>
 *
 */
@Service("webPayLogService")
public class WebPayLogServiceImpl extends ServiceImpl<WebPayLogDao, WebPayLog> implements WebPayLogService {

}
