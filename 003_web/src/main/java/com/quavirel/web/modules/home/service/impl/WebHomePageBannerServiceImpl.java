/*
 * Loads the home page banners for one language, together with those marked with the shared public
 * language value. It keeps only online rows and orders them by their sort field, all in one
 * MyBatis-Plus list query.
 */
package com.quavirel.web.modules.home.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.home.dao.WebHomePageBannerDao;
import com.quavirel.web.modules.home.entity.WebHomePageBanner;
import com.quavirel.web.modules.home.service.WebHomePageBannerService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * banner 服务实现类
 *
 */
@Service("webHomePageBannerService")
public class WebHomePageBannerServiceImpl extends ServiceImpl<WebHomePageBannerDao, WebHomePageBanner> implements WebHomePageBannerService {


	@Override
	public List<WebHomePageBanner> findByLanguage(final int language) {
		// A row matches when its language equals the argument or WebConstant.LANGUAGE_PUBLIC, so
		// public banners appear under every language.
		LambdaQueryWrapper<WebHomePageBanner> queryWrapper = new LambdaQueryWrapper<WebHomePageBanner>()
				.in(WebHomePageBanner::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
				.eq(WebHomePageBanner::getIsOnline, true);

		// Sorting is ascending by orderBy, so lower values come first in the returned list.
		queryWrapper.orderByAsc(WebHomePageBanner::getOrderBy);
		return this.list(queryWrapper);
	}

}
