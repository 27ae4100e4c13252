package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.WebLabel;

/**
 * MyBatis-Plus mapper of WebLabel; CRUD comes from BaseMapper.
 */
public interface WebLabelDao extends BaseMapper<WebLabel> {
}
