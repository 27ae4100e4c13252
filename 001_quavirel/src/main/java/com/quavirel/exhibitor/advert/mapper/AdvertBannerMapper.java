package com.quavirel.exhibitor.advert.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.advert.entity.AdvertBanner;

/**
 * 广告Banner(AdvertBanner)表数据库访问层
 *
 */
public interface AdvertBannerMapper extends BaseMapper<AdvertBanner> {

}
