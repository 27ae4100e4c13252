package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebAdminSeoPageTitle;

/**
* 首页栏目页标题管理
* @ClassName: WebAdminSeoPageTitleDao
*/
public interface WebAdminSeoPageTitleDao extends BaseMapper<WebAdminSeoPageTitle> {

}
