package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.BasicCountry;

/**
 * 服务类
 */
public interface BasicCountryService extends IService<BasicCountry> {

}
