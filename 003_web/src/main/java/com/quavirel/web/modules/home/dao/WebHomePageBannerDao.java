package com.quavirel.web.modules.home.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.home.entity.WebHomePageBanner;

/**
 * <p>
 * 官网首页Banner 
 * </p>
 */
public interface WebHomePageBannerDao extends BaseMapper<WebHomePageBanner>{

}
