package com.quavirel.web.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.exhibitor.entity.ExhibitorCounsellingLog;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface ExhibitorCounsellingLogDao extends BaseMapper<ExhibitorCounsellingLog> {

}
