package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebType;

/**
 * web栏目管理DAO
 */
public interface WebTypeDao extends BaseMapper<WebType> {

}
