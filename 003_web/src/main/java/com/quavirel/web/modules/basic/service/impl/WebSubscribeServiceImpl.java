/*
 * Spring bean named webSubscribeService that supplies generic MyBatis-Plus CRUD for subscription
 * rows through WebSubscribeDao, with no custom methods.
 */
package com.quavirel.web.modules.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.basic.dao.WebSubscribeDao;
import com.quavirel.web.modules.basic.entity.WebSubscribe;
import com.quavirel.web.modules.basic.service.WebSubscribeService;

import org.springframework.stereotype.Service;

@Service("webSubscribeService")
public class WebSubscribeServiceImpl extends ServiceImpl<WebSubscribeDao, WebSubscribe> implements WebSubscribeService {
	
}
