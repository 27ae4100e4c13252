/*
 * Builds MyBatis-Plus lambda queries from a HelperBanner used as a search form, returning either
 * one page or every matching row. Each non-blank string or non-null field adds an AND condition
 * and absent ones add nothing, so an empty form matches every row. Both methods sort newest first
 * by create time.
 */
package com.quavirel.helper.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.helper.dao.HelperBannerDao;
import com.quavirel.helper.entity.HelperBanner;
import com.quavirel.helper.service.HelperBannerService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("helperBannerService")
public class HelperBannerServiceImpl extends ServiceImpl<HelperBannerDao, HelperBanner> implements HelperBannerService {

    @Override
    public Page<HelperBanner> findPage(HelperBanner helperBanner) {
        LambdaQueryWrapper<HelperBanner> queryWrapper = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(helperBanner.getName())) {
            queryWrapper.like(HelperBanner::getName, helperBanner.getName());
        }
        // searchKey is also matched against name and ANDed with any name filter, so with both set
        // a row's name must contain both strings.
        if (StringUtils.isNotBlank(helperBanner.getSearchKey())) {
            queryWrapper.like(HelperBanner::getName, helperBanner.getSearchKey());
        }
        if (helperBanner.getIsOnline() != null) {
            queryWrapper.eq(HelperBanner::getIsOnline, helperBanner.getIsOnline());
        }
        if (helperBanner.getType() != null) {
            queryWrapper.eq(HelperBanner::getType, helperBanner.getType());
        }
        if (helperBanner.getLinkType() != null) {
            queryWrapper.eq(HelperBanner::getLinkType, helperBanner.getLinkType());
        }
        queryWrapper.orderByDesc(HelperBanner::getCreateTime);

        return this.page(new Page<>(helperBanner.getPageNum(), helperBanner.getPageSize()), queryWrapper);
    }

    @Override
    public List<HelperBanner> findList(HelperBanner helperBanner) {
        LambdaQueryWrapper<HelperBanner> queryWrapper = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(helperBanner.getName())) {
            queryWrapper.like(HelperBanner::getName, helperBanner.getName());
        }
        if (helperBanner.getIsOnline() != null) {
            queryWrapper.eq(HelperBanner::getIsOnline, helperBanner.getIsOnline());
        }
        // Unlike findPage, this list can filter by creator but ignores searchKey.
        if (helperBanner.getCreateBy() != null) {
            queryWrapper.eq(HelperBanner::getCreateBy, helperBanner.getCreateBy());
        }
        if (helperBanner.getType() != null) {
            queryWrapper.eq(HelperBanner::getType, helperBanner.getType());
        }
        if (helperBanner.getLinkType() != null) {
            queryWrapper.eq(HelperBanner::getLinkType, helperBanner.getLinkType());
        }
        queryWrapper.orderByDesc(HelperBanner::getCreateTime);

        // No paging here: every matching row is loaded at once.
        return this.list(queryWrapper);
    }

}
