/*
 * Reads the official site menu entries for one language plus the public-language entries, filtered
 * to online rows and sorted ascending by orderBy, in one MyBatis-Plus query.
 */
package com.quavirel.web.modules.home.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.home.dao.WebMenuDao;
import com.quavirel.web.modules.home.entity.WebMenu;
import com.quavirel.web.modules.home.service.WebMenuService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * 官网菜单 服务实现类
 *
 */
@Service("webMenuService")
public class WebMenuServiceImpl extends ServiceImpl<WebMenuDao, WebMenu> implements WebMenuService {


	@Override
	public List<WebMenu> findByLanguage(final Integer language) {
		// Ordering is set in the same wrapper chain, so list returns rows already sorted; equal
		// orderBy values get no further tie-break.
		LambdaQueryWrapper<WebMenu> queryWrapper = new LambdaQueryWrapper<WebMenu>()
				.in(WebMenu::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
				.eq(WebMenu::getIsOnline, true)
				.orderByAsc(WebMenu::getOrderBy);
		return this.list(queryWrapper);

	}

}
