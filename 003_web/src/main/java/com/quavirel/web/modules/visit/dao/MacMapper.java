package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.Mac;

/**
 * Mac表 Mapper 接口
 *
 */
public interface MacMapper extends BaseMapper<Mac> {

}
