/*
 * Service for subscription rows, relying only on generic IService operations.
 */
package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.basic.entity.WebSubscribe;

public interface WebSubscribeService extends IService<WebSubscribe> {

}
