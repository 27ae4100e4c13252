/*
 * MyBatis-Plus mapper for the pool of prize redemption code rows.
 */
package com.quavirel.web.prize.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.prize.entity.PrizeLightNo;

public interface PrizeLightNoDao extends BaseMapper<PrizeLightNo> {

}
