package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebAdminSeoPageTitle;

/**
* 首页栏目页标题管理
* @ClassName: WebAdminSeoPageTitleService
*/
public interface WebAdminSeoPageTitleService extends IService<WebAdminSeoPageTitle> {
}
