package com.quavirel.web.modules.page.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.page.entity.WebConfigPage;

/**
 * 页面静态内容configPage数据库访问层核心对象
 */
public interface WebConfigPageDao extends BaseMapper<WebConfigPage> {

}
