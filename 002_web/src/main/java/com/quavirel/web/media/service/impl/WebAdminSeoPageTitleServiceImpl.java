/*
 * Registers the Spring bean webAdminSeoPageTitleService, whose operations all come from
 * MyBatis-Plus ServiceImpl working through WebAdminSeoPageTitleDao; the class adds no logic of its
 * own.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebAdminSeoPageTitleDao;
import com.quavirel.web.media.entity.WebAdminSeoPageTitle;
import com.quavirel.web.media.service.WebAdminSeoPageTitleService;

import org.springframework.stereotype.Service;

@Service("webAdminSeoPageTitleService")
public class WebAdminSeoPageTitleServiceImpl extends ServiceImpl<WebAdminSeoPageTitleDao, WebAdminSeoPageTitle> implements WebAdminSeoPageTitleService {

}
