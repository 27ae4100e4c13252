/*
 * Menu service contract that adds a per-language menu lookup to the MyBatis-Plus IService
 * operations.
 */
package com.quavirel.web.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.home.entity.WebMenu;

import java.util.List;

public interface WebMenuService extends IService<WebMenu> {

    /**
    * Description:通过语言获取菜单列表
    */
    List<WebMenu> findByLanguage(Integer language);
}
