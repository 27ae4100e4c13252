package com.quavirel.web.topic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;

/**
 * 专题页 dynamic Dao
 *
 */
public interface WebTopicPageDynamicDao extends BaseMapper<WebTopicPageDynamic> {

}
