package com.quavirel.web.landing.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.landing.dao.WebLandingPageExhibitorsDao;
import com.quavirel.web.landing.entity.WebLandingPageExhibitors;
import com.quavirel.web.landing.service.WebLandingPageExhibitorsService;

import org.springframework.stereotype.Service;

/**
 * 着陆页参展商 服务实现类
 */
@Service("webLandingPageExhibitorsService")
public class WebLandingPageExhibitorsServiceImpl extends ServiceImpl<WebLandingPageExhibitorsDao, WebLandingPageExhibitors> implements WebLandingPageExhibitorsService {

}
