package com.quavirel.web.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.landing.entity.WebLandingPageExhibitors;

/**
 * <p>
 * 着陆页代表展商 Mapper 接口
 * </p>
 */
public interface WebLandingPageExhibitorsDao extends BaseMapper<WebLandingPageExhibitors> {

}
