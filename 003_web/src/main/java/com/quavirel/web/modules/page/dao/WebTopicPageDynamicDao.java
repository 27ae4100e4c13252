package com.quavirel.web.modules.page.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.page.entity.WebTopicPageDynamic;

/**
 * 专题活动动态（WebTopicPageDynamic）数据库访问层-接口
 */
public interface WebTopicPageDynamicDao extends BaseMapper<WebTopicPageDynamic> {

}
