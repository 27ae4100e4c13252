package com.quavirel.web.home.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.home.entity.WebHomePageBanner;

/**
 * Description:主页banner图
 */

public interface WebHomePageBannerDao extends BaseMapper<WebHomePageBanner> {
}
