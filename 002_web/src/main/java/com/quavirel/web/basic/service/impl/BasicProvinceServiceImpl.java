package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.BasicProvinceDao;
import com.quavirel.web.basic.entity.BasicProvince;
import com.quavirel.web.basic.service.BasicProvinceService;

import org.springframework.stereotype.Service;

/**
 * 服务类
 */
@Service("basicProvinceService")
public class BasicProvinceServiceImpl extends ServiceImpl<BasicProvinceDao, BasicProvince> implements BasicProvinceService {

}
