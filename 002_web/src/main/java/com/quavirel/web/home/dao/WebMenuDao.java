/*
 * MyBatis-Plus mapper giving WebMenu the inherited BaseMapper operations.
 */
package com.quavirel.web.home.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.home.entity.WebMenu;

public interface WebMenuDao extends BaseMapper<WebMenu> {
}
