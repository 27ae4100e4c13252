package com.quavirel.web.modules.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.basic.dao.BasicCountryDao;
import com.quavirel.web.modules.basic.entity.BasicCountry;
import com.quavirel.web.modules.basic.service.BasicCountryService;

import org.springframework.stereotype.Service;

/**
 * 国家字典
 */
@Service("basicCountryService")
public class BasicCountryServiceImpl extends ServiceImpl<BasicCountryDao, BasicCountry> implements BasicCountryService {

}
