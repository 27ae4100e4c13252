/*
 * MyBatis-Plus mapper with the inherited CRUD operations for PrizeLightNo records.
 */
package com.quavirel.web.modules.prize.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.prize.entity.PrizeLightNo;

public interface PrizeLightNoDao extends BaseMapper<PrizeLightNo> {

}
