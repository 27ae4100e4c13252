/*
 * MyBatis-Plus mapper giving the standard CRUD operations for PrizeLightLog rows, with no custom
 * queries.
 */
package com.quavirel.web.modules.prize.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.prize.entity.PrizeLightLog;

public interface PrizeLightLogDao extends BaseMapper<PrizeLightLog> {

}
