package com.quavirel.web.modules.page.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.page.entity.WebTopicPageExhibitors;

/**
 * 专题参展机构（WebTopicPageExhibitors）数据库访问层-接口
 */
public interface WebTopicPageExhibitorsDao extends BaseMapper<WebTopicPageExhibitors> {

}
