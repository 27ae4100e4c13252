/*
 * Looks up one banner image URL by banner type, using a query that fetches only the URL column.
 */
package com.quavirel.exhibitor.hall.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.hall.entity.HallBanner;
import com.quavirel.exhibitor.hall.mapper.HallBannerMapper;
import com.quavirel.exhibitor.hall.service.HallBannerService;

import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * 展览馆-轮播图 服务实现类
 */
@Service
public class HallBannerServiceImpl extends ServiceImpl<HallBannerMapper, HallBanner> implements HallBannerService {

    /**
     * 根据轮播图类型获取图片url
     * @param type 轮播图类型
     * @return 图片url
     */
    @Override
    public String getUrlByType(Integer type) {
        // selectOne expects at most one row for the type, and MyBatis throws when more than one
        // matches, so each type should have a single banner row.
        HallBanner hallBanner =
                baseMapper.selectOne(Wrappers.<HallBanner>lambdaQuery()
                        .eq(HallBanner::getType, type)
                        .select(HallBanner::getUrl));
        if (Objects.nonNull(hallBanner)) {
            return hallBanner.getUrl();
        }
        // When no banner has that type the result is null, not an empty string, so callers need a
        // null check.
        return null;
    }
}
