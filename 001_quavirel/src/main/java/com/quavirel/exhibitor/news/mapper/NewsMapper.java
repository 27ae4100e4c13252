package com.quavirel.exhibitor.news.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.news.entity.News;

/**
 * 新闻动态表 Mapper 接口
 */
public interface NewsMapper extends BaseMapper<News> {
}
