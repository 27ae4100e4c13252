/*
 * MyBatis-Plus mapper that gives the HomeAdvert entity its generic CRUD SQL through BaseMapper.
 */
package com.quavirel.web.home.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.home.entity.HomeAdvert;

public interface HomeAdvertMapper extends BaseMapper<HomeAdvert> {
}
