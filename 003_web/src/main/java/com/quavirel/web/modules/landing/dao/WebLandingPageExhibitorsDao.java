package com.quavirel.web.modules.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibitors;

/**
 * <p>
 * 展商名录 Mapper 接口
 * </p>
 */
public interface WebLandingPageExhibitorsDao extends BaseMapper<WebLandingPageExhibitors> {

}
