package com.quavirel.web.modules.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.home.entity.WebHomePageBanner;

import java.util.List;

/**
 * <p>
 * 官网首页Banner 
 * </p>
 */
public interface WebHomePageBannerService extends IService<WebHomePageBanner> {

	/**
	 * 根据语言查询Banner
	 */
	List<WebHomePageBanner> findByLanguage(int language);
}
