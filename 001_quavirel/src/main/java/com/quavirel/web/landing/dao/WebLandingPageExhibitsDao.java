package com.quavirel.web.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.landing.entity.WebLandingPageExhibits;

/**
 * <p>
 * 着陆页代表展品 Mapper 接口
 * </p>
 */
public interface WebLandingPageExhibitsDao extends BaseMapper<WebLandingPageExhibits> {

}
