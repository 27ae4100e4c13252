package com.quavirel.web.modules.page.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.page.entity.WebTopicPageBanner;

/**
 * 专题页轮播内容（WebTopicPageBanner）数据库访问层-接口
 */
public interface WebTopicPageBannerDao extends BaseMapper<WebTopicPageBanner> {

}
