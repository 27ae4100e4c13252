package com.quavirel.web.modules.page.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.page.entity.WebTopicPageHighlight;

/**
 * 专题内容精选（WebTopicPageHighlight）数据库访问层-接口
 */
public interface WebTopicPageHighlightDao extends BaseMapper<WebTopicPageHighlight> {

}
