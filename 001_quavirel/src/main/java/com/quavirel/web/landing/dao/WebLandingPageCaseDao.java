package com.quavirel.web.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.landing.entity.WebLandingPageCase;

/**
 * <p>
 * 着陆页应用案例 Mapper 接口
 * </p>
 */
public interface WebLandingPageCaseDao extends BaseMapper<WebLandingPageCase> {

}
