package com.quavirel.web.topic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;

/**
 * 专题页 exhibitors Dao
 *
 */
public interface WebTopicPageExhibitorsDao extends BaseMapper<WebTopicPageExhibitors> {

}
