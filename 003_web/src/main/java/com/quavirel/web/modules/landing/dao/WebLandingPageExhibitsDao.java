package com.quavirel.web.modules.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibits;

/**
 * <p>
 * 展品 Mapper 接口
 * </p>
 */
public interface WebLandingPageExhibitsDao extends BaseMapper<WebLandingPageExhibits> {

}
