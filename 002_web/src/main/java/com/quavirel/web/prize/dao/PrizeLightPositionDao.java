/*
 * MyBatis-Plus mapper giving generic CRUD access to PrizeLightPosition rows, queried by openId.
 */
package com.quavirel.web.prize.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.prize.entity.PrizeLightPosition;

public interface PrizeLightPositionDao extends BaseMapper<PrizeLightPosition> {

}
