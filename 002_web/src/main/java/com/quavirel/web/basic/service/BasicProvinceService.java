package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.BasicProvince;

/**
 * 服务类
 */
public interface BasicProvinceService extends IService<BasicProvince> {

}
