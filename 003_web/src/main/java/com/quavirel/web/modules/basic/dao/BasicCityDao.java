package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.BasicCity;

/**
 * 市字典
 */
public interface BasicCityDao extends BaseMapper<BasicCity> {

}
