/*
 * MyBatis-Plus mapper supplying generic CRUD for WebHomePageBanner rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebHomePageBanner;

public interface WebHomePageBannerDao extends BaseMapper<WebHomePageBanner> {
}
