package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.MacData;

/**
 * Mac子表 Mapper 接口
 *
 */
public interface MacDataMapper extends BaseMapper<MacData> {

}
