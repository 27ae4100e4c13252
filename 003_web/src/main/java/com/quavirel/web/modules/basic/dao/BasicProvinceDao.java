package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.BasicProvince;

/**
 * 省字典
 */
public interface BasicProvinceDao extends BaseMapper<BasicProvince> {

}
