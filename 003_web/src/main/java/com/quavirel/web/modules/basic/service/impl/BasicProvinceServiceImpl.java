package com.quavirel.web.modules.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.basic.dao.BasicProvinceDao;
import com.quavirel.web.modules.basic.entity.BasicProvince;
import com.quavirel.web.modules.basic.service.BasicProvinceService;

import org.springframework.stereotype.Service;

/**
 * 省字典
 */
@Service("basicProvinceService")
public class BasicProvinceServiceImpl extends ServiceImpl<BasicProvinceDao, BasicProvince> implements BasicProvinceService {

}
