package com.quavirel.exhibitor.home.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.home.entity.HomeBanner;

/**
 * 首页-轮播图 Mapper 接口
 */
public interface HomeBannerMapper extends BaseMapper<HomeBanner> {
}
