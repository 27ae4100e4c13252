/*
 * MyBatis-Plus mapper for subscription rows, using only inherited BaseMapper operations.
 */
package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.WebSubscribe;

public interface WebSubscribeDao extends BaseMapper<WebSubscribe> {
	
}
