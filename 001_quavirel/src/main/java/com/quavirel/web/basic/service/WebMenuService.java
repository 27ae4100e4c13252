package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.WebMenu;

/**
 * 官网菜单表 服务类
 */
public interface WebMenuService extends IService<WebMenu> {

    /**
     * 交换菜单排序
     *
     * @param id 菜单id
     * @param targetId 要交换的菜单id
     * @return 交换是否成功
     */
    Boolean exchangeSort(Integer id, Integer targetId);

    /**
     * Largest order_by of the menus; null when there are none.
     */
    Integer selectMaxSort();
}
