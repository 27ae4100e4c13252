package com.quavirel.web.topic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.topic.entity.WebTopicPageBanner;

/**
 * 专题页 banner Dao
 *
 */
public interface WebTopicPageBannerDao extends BaseMapper<WebTopicPageBanner> {

}
