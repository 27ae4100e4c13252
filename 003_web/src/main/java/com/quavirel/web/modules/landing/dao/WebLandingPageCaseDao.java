package com.quavirel.web.modules.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.landing.entity.WebLandingPageCase;

/**
 * <p>
 * 炫彩案例 Mapper 接口
 * </p>
 */
public interface WebLandingPageCaseDao extends BaseMapper<WebLandingPageCase> {

}
