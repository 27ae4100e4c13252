/*
 * Gives WebSupportUnit the inherited BaseMapper CRUD methods, adding no statements of its own.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebSupportUnit;

public interface WebSupportUnitDao extends BaseMapper<WebSupportUnit> {

}
