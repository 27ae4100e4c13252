package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.ExhibitorRegistInfo;

/**
 * 展商登记信息表
 *
 */
public interface ExhibitorRegistInfoDao extends BaseMapper<ExhibitorRegistInfo> {
	
}
