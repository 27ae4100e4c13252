package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoEn;

/**
 * 国际观众登记表
 *
 */
public interface VisitRegistInfoEnDao extends BaseMapper<VisitRegistInfoEn> {

}
