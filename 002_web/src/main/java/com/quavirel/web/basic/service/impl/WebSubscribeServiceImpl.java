package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.WebSubscribeDao;
import com.quavirel.web.basic.entity.WebSubscribe;
import com.quavirel.web.basic.service.WebSubscribeService;

import org.springframework.stereotype.Service;

/**
 * 服务类
 */
@Service("webSubscribeService")
public class WebSubscribeServiceImpl extends ServiceImpl<WebSubscribeDao, WebSubscribe> implements WebSubscribeService {

}
