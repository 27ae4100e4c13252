package com.quavirel.web.landing.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.landing.dao.WebLandingPageExhibitsDao;
import com.quavirel.web.landing.entity.WebLandingPageExhibits;
import com.quavirel.web.landing.service.WebLandingPageExhibitsService;

import org.springframework.stereotype.Service;

/**
 * 官网着陆页展品 服务实现类
 */
@Service("webLandingPageExhibitsService")
public class WebLandingPageExhibitsServiceImpl extends ServiceImpl<WebLandingPageExhibitsDao, WebLandingPageExhibits> implements WebLandingPageExhibitsService {

}
