package com.quavirel.web.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.landing.entity.WebLandingPageExhibits;

/**
 * 官网着陆页展品 服务类
 */
public interface WebLandingPageExhibitsService extends IService<WebLandingPageExhibits> {

}
