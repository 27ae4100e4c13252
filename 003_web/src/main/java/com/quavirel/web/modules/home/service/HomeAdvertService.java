package com.quavirel.web.modules.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.home.entity.HomeAdvert;

/**
 * <p>
 * 广告 服务类
 * </p>
 */
public interface HomeAdvertService extends IService<HomeAdvert> {

}
