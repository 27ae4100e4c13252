/*
 * Gives WebImage the inherited BaseMapper CRUD methods, with no statements of its own.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebImage;

public interface WebImageDao extends BaseMapper<WebImage> {

}
