/*
 * Implements WebImageService with one filtered, paged query over online images; every other
 * operation comes from ServiceImpl through WebImageDao.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebImageDao;
import com.quavirel.web.media.entity.WebImage;
import com.quavirel.web.media.service.WebImageService;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webImageService")
public class WebImageServiceImpl extends ServiceImpl<WebImageDao, WebImage> implements WebImageService {

    @Override
    public Page<WebImage> findPage(WebImage webImage) {
        // Each filter is added only when its value is present: typeId and year by equality,
        // keyword by LIKE; isOnline = true is always required, so offline images never appear.
        // Unlike the media-resource search, an all-space keyword still counts as present here.
        LambdaQueryWrapper<WebImage> queryWrapper = new LambdaQueryWrapper<WebImage>()
            .eq(ObjectUtils.isNotEmpty(webImage.getTypeId()), WebImage::getTypeId, webImage.getTypeId())
            .like(StringUtils.isNotEmpty(webImage.getKeyword()), WebImage::getKeyword, webImage.getKeyword())
            .eq(ObjectUtils.isNotEmpty(webImage.getYear()), WebImage::getYear, webImage.getYear())
            .eq(WebImage::getIsOnline,true);
        // Newest first; the page index and size come from the entity's own paging fields.
        queryWrapper.orderByDesc(WebImage::getCreateTime);
      return page(new Page(webImage.getPageNum(), webImage.getPageSize()), queryWrapper);
    }
}
