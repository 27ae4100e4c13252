package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.BasicCity;

/**
 * <p>
 * dao
 * </p>
 *
 */
public interface BasicCityDao extends BaseMapper<BasicCity> {

}
