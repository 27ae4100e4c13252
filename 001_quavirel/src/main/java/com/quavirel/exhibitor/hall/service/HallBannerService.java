package com.quavirel.exhibitor.hall.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.hall.entity.HallBanner;

/**
 * 展览馆-轮播图 服务类
 */
public interface HallBannerService extends IService<HallBanner> {

    /**
     * 根据轮播图类型获取图片url
     * @param type 轮播图类型
     * @return 图片url
     */
    String getUrlByType(Integer type);
}
