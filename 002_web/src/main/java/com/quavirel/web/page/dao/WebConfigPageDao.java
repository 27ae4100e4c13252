package com.quavirel.web.page.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.page.entity.WebConfigPage;

/**
 * 页面静态内容配置
 */
public interface WebConfigPageDao extends BaseMapper<WebConfigPage> {

}
