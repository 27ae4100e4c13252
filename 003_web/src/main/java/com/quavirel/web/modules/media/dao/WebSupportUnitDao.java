package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebSupportUnit;

/**
 * 支撑单位Mapper
 */
public interface WebSupportUnitDao extends BaseMapper<WebSupportUnit> {

}
