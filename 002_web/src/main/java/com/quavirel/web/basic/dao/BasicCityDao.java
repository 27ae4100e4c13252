package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.BasicCity;

/**
 * 字典 dao层
 */
public interface BasicCityDao extends BaseMapper<BasicCity> {

}
