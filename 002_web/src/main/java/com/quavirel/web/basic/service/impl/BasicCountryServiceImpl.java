package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.BasicCountryDao;
import com.quavirel.web.basic.entity.BasicCountry;
import com.quavirel.web.basic.service.BasicCountryService;

import org.springframework.stereotype.Service;

/**
 * 服务类
 */
@Service("basicCountryService")
public class BasicCountryServiceImpl extends ServiceImpl<BasicCountryDao, BasicCountry> implements BasicCountryService {

}
