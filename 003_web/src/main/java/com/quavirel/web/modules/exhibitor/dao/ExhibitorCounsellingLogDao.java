package com.quavirel.web.modules.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorCounsellingLog;

/**
 * <p>
 * 商务咨询表 Mapper 接口
 * </p>
 */
public interface ExhibitorCounsellingLogDao extends BaseMapper<ExhibitorCounsellingLog> {

}
