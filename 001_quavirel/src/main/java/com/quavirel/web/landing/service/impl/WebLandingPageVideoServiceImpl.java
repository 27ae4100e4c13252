package com.quavirel.web.landing.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.landing.dao.WebLandingPageVideoDao;
import com.quavirel.web.landing.entity.WebLandingPageVideo;
import com.quavirel.web.landing.service.WebLandingPageVideoService;

import org.springframework.stereotype.Service;

/**
 * 着陆页视频 服务实现类
 */
@Service("webLandingPageVideoService")
public class WebLandingPageVideoServiceImpl extends ServiceImpl<WebLandingPageVideoDao, WebLandingPageVideo> implements WebLandingPageVideoService {

}
