package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.BasicProvince;

/**
 * <p>
 * dao
 * </p>
 *
 */
public interface BasicProvinceDao extends BaseMapper<BasicProvince> {

}
