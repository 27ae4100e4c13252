package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.basic.entity.BasicCountry;

/**
 * 国家字典
 */
public interface BasicCountryService extends IService<BasicCountry> {

}
