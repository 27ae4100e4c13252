package com.quavirel.web.landing.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.landing.dao.WebLandingPageCaseDao;
import com.quavirel.web.landing.entity.WebLandingPageCase;
import com.quavirel.web.landing.service.WebLandingPageCaseService;

import org.springframework.stereotype.Service;

/**
 * 着陆页案例 服务实现类
 */
@Service("webLandingPageCaseService")
public class WebLandingPageCaseServiceImpl extends ServiceImpl<WebLandingPageCaseDao, WebLandingPageCase> implements WebLandingPageCaseService {

}
