package com.quavirel.web.topic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.topic.entity.WebTopicPageHighlight;

/**
 * 专题页 highlight Dao
 *
 */
public interface WebTopicPageHighlightDao extends BaseMapper<WebTopicPageHighlight> {

}
