package com.quavirel.web.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.landing.entity.WebLandingPageVideo;

/**
 * 着陆页视频 服务类
 */
public interface WebLandingPageVideoService extends IService<WebLandingPageVideo> {

}
