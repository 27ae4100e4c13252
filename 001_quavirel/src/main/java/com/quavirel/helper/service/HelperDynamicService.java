/*
 * Service contract for HelperDynamic with only inherited IService CRUD methods.
 */
package com.quavirel.helper.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.helper.entity.HelperDynamic;

public interface HelperDynamicService extends IService<HelperDynamic> {

}
