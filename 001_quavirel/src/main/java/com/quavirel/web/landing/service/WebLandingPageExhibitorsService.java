package com.quavirel.web.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.landing.entity.WebLandingPageExhibitors;

/**
 * 着陆页参展商 服务类
 */
public interface WebLandingPageExhibitorsService extends IService<WebLandingPageExhibitors> {

}
