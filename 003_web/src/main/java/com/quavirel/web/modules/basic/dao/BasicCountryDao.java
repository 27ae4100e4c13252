package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.BasicCountry;

/**
 * 国家字典
 */
public interface BasicCountryDao extends BaseMapper<BasicCountry> {

}
