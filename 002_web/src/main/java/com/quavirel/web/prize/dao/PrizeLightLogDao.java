/*
 * MyBatis-Plus mapper giving generic CRUD access to prize win log rows.
 */
package com.quavirel.web.prize.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.prize.entity.PrizeLightLog;

public interface PrizeLightLogDao extends BaseMapper<PrizeLightLog> {

}
