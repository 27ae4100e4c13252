package com.quavirel.exhibitor.advert.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.advert.entity.AdvertBanner;
import com.quavirel.exhibitor.advert.mapper.AdvertBannerMapper;
import com.quavirel.exhibitor.advert.service.AdvertBannerService;

import org.springframework.stereotype.Service;

/**
 * 广告Banner(AdvertBanner)表服务实现类
 */
@Service
public class AdvertBannerServiceImpl extends ServiceImpl<AdvertBannerMapper, AdvertBanner> implements AdvertBannerService {
}
