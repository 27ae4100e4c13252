/*
 * Saves and updates home carousel slides by passing them straight to the MyBatis-Plus base service
 * methods, with no extra validation.
 */
package com.quavirel.exhibitor.home.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.home.entity.HomeBanner;
import com.quavirel.exhibitor.home.mapper.HomeBannerMapper;
import com.quavirel.exhibitor.home.service.HomeBannerService;

import org.springframework.stereotype.Service;

/**
 * 首页-轮播图 服务实现类
 */
@Service
public class HomeBannerServiceImpl extends ServiceImpl<HomeBannerMapper, HomeBanner> implements HomeBannerService {

    @Override
    public Boolean saveHomeBanner(HomeBanner homeBanner) {
        // Returns whether the insert changed a row; the generated id is written back onto the
        // passed object.
        return this.save(homeBanner);
    }

    /**
     * Matches the row by the slide's id, so id must be set.
     */
    @Override
    public Boolean updateHomeBanner(HomeBanner homeBanner) {
        return this.updateById(homeBanner);
    }
}
