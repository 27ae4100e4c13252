package com.quavirel.web.seo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.seo.entity.WebAdminSeoPageTitle;

/**
 * 页面标题 Mapper
 **/
public interface WebAdminSeoPageTitleDao extends BaseMapper<WebAdminSeoPageTitle> {

}
