package com.quavirel.web.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.landing.entity.WebLandingPageCase;

/**
 * 着陆页案例 服务类
 */
public interface WebLandingPageCaseService extends IService<WebLandingPageCase> {

}
