/*
 * Loads online menu rows for one language through a MyBatis-Plus lambda query on the inherited
 * mapper.
 */
package com.quavirel.web.home.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.home.dao.WebMenuDao;
import com.quavirel.web.home.entity.WebMenu;
import com.quavirel.web.home.service.WebMenuService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("webMenuService")
public class WebMenuServiceImpl extends ServiceImpl<WebMenuDao, WebMenu> implements WebMenuService {

    @Override
    public List<WebMenu> findByLanguage(Integer language) {

        // Rows match the requested language or LANGUAGE_PUBLIC. Unlike the banner query, no
        // ordering is applied, so MenuUtil.installMenu receives rows in the order the database
        // returns them.
        LambdaQueryWrapper<WebMenu> queryWrapper = new LambdaQueryWrapper<WebMenu>()
                .in(WebMenu::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebMenu::getIsOnline, true);
        List<WebMenu> webMenus = list(queryWrapper);
        return webMenus;
    }
}
