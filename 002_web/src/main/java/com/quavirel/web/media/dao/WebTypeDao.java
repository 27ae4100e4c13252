/*
 * Gives WebType the BaseMapper CRUD methods and nothing more, with no custom SQL.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebType;

public interface WebTypeDao extends BaseMapper<WebType> {

}
