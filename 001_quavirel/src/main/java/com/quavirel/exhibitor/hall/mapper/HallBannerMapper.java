package com.quavirel.exhibitor.hall.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.hall.entity.HallBanner;

/**
 * 展览馆-轮播图 Mapper 接口
 */
public interface HallBannerMapper extends BaseMapper<HallBanner> {
}
