package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.WebSubscribe;

/**
 * 服务类
 */
public interface WebSubscribeService extends IService<WebSubscribe> {

}
