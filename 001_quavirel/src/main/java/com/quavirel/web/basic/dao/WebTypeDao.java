package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.WebType;

/**
 * MyBatis-Plus mapper of WebType; CRUD comes from BaseMapper.
 */
public interface WebTypeDao extends BaseMapper<WebType> {
}
