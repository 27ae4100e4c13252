package com.quavirel.exhibitor.news.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.news.entity.NewsTag;

/**
 * 动态标签 Mapper 接口
 */
public interface NewsTagMapper extends BaseMapper<NewsTag> {
}
