/*
 * MyBatis-Plus mapper with the inherited CRUD operations for PrizeLightPosition rows.
 */
package com.quavirel.web.modules.prize.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.prize.entity.PrizeLightPosition;

public interface PrizeLightPositionDao extends BaseMapper<PrizeLightPosition> {

}
