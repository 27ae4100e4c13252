package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.BasicProvince;

/**
 * 字典 dao层
 */
public interface BasicProvinceDao extends BaseMapper<BasicProvince> {

}
