package com.quavirel.exhibitor.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.advert.entity.AdvertBanner;

/**
 * 广告Banner(AdvertBanner)表服务接口
 */
public interface AdvertBannerService extends IService<AdvertBanner> {
}
