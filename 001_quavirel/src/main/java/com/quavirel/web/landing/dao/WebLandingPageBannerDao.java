package com.quavirel.web.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.landing.entity.WebLandingPageBanner;

/**
 * <p>
 * 着陆页banner Mapper 接口
 * </p>
 */
public interface WebLandingPageBannerDao extends BaseMapper<WebLandingPageBanner> {

}
