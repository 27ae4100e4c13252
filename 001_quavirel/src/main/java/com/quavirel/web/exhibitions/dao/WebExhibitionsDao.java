package com.quavirel.web.exhibitions.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.exhibitions.entity.WebExhibitions;

/**
 * MyBatis-Plus mapper of WebExhibitions; CRUD comes from BaseMapper.
 */
public interface WebExhibitionsDao extends BaseMapper<WebExhibitions> {
}
