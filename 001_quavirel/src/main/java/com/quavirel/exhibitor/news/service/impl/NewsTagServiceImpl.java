package com.quavirel.exhibitor.news.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.news.entity.NewsTag;
import com.quavirel.exhibitor.news.mapper.NewsTagMapper;
import com.quavirel.exhibitor.news.service.NewsTagService;

import org.springframework.stereotype.Service;

/**
 * 动态标签 服务实现类
 */
@Service
public class NewsTagServiceImpl extends ServiceImpl<NewsTagMapper, NewsTag> implements NewsTagService {
}
