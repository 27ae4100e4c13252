package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.media.dao.WebAdminSeoPageTitleDao;
import com.quavirel.web.modules.media.entity.WebAdminSeoPageTitle;
import com.quavirel.web.modules.media.service.WebAdminSeoPageTitleService;

import org.springframework.stereotype.Service;

/**
* 首页栏目页标题管理
* @ClassName: WebAdminSeoPageTitleServiceImpl
*/
@Service("webAdminSeoPageTitleService")
public class WebAdminSeoPageTitleServiceImpl extends ServiceImpl<WebAdminSeoPageTitleDao, WebAdminSeoPageTitle> implements WebAdminSeoPageTitleService {

}
