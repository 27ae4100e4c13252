package com.quavirel.web.modules.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.home.entity.WebMenu;

import java.util.List;

/**
 * <p>
 * 菜单表 
 * </p>
 */
public interface WebMenuService extends IService<WebMenu> {

	/**
	 * 根据语言查询菜单
	 */
	List<WebMenu> findByLanguage(Integer language);
}
