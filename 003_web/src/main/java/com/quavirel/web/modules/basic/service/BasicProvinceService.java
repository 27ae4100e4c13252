package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.basic.entity.BasicProvince;

/**
 * 省字典
 */
public interface BasicProvinceService extends IService<BasicProvince> {

}
