package com.quavirel.exhibitor.advert.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.advert.entity.AdvertCategory;
import com.quavirel.exhibitor.advert.mapper.AdvertCategoryMapper;
import com.quavirel.exhibitor.advert.service.AdvertCategoryService;

import org.springframework.stereotype.Service;

/**
 * 广告类型(AdvertCategory)表服务实现类
 */
@Service
public class AdvertCategoryServiceImpl extends ServiceImpl<AdvertCategoryMapper, AdvertCategory> implements AdvertCategoryService {
}
