/*
 * Menu service that hands both of its operations straight to WebMenuDao.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.WebMenuDao;
import com.quavirel.web.basic.entity.WebMenu;
import com.quavirel.web.basic.service.WebMenuService;

import org.springframework.stereotype.Service;

/**
 * 官网菜单表 服务实现类
 */
@Service("webMenuService")
public class WebMenuServiceImpl extends ServiceImpl<WebMenuDao, WebMenu> implements WebMenuService {

    @Override
    public Boolean exchangeSort(Integer id, Integer targetId) {
        // The mapper returns an affected-row count; any count above zero reports true, and zero
        // rows updated reports false.
        return baseMapper.exchangeSort(id, targetId) > 0;
    }

    @Override
    public Integer selectMaxSort() {
        return baseMapper.selectMaxSort();
    }
}
