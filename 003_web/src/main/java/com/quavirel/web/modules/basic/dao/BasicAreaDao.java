package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.BasicArea;

/**
 * 地区字典
 */
public interface BasicAreaDao extends BaseMapper<BasicArea> {

}
