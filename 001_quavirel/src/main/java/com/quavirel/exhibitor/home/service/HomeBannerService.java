package com.quavirel.exhibitor.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.home.entity.HomeBanner;

/**
 * 首页-轮播图 服务类
 */
public interface HomeBannerService extends IService<HomeBanner> {

    /**
     * 保存轮播图
     */
    Boolean saveHomeBanner(HomeBanner homeBanner);

    /**
     * 更新轮播图
     */
    Boolean updateHomeBanner(HomeBanner homeBanner);
}
