package com.quavirel.web.modules.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.landing.entity.WebLandingPageBanner;

/**
 * <p>
 * 展会动态Banner轮播图 Mapper 接口
 * </p>
 */
public interface WebLandingPageBannerDao extends BaseMapper<WebLandingPageBanner> {

}
