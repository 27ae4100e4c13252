package com.quavirel.web.modules.home.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.home.entity.WebMenu;

/**
 * <p>
 * 菜单表 
 * </p>
 */
public interface WebMenuDao extends BaseMapper<WebMenu>{

}
