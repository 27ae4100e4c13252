package com.quavirel.exhibitor.news.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.news.entity.NewsTag;

/**
 * 动态标签 服务类
 */
public interface NewsTagService extends IService<NewsTag> {
}
