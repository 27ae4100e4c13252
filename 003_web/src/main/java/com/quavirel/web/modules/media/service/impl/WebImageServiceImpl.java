/*
 * Runs a paged gallery query over online WebImage rows, with optional type, keyword and year
 * filters.
 */
package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.media.dao.WebImageDao;
import com.quavirel.web.modules.media.entity.WebImage;
import com.quavirel.web.modules.media.service.WebImageService;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
* 美图管理
* @ClassName: WebImageServiceImpl
*/
@Service("webImageService")
public class WebImageServiceImpl extends ServiceImpl<WebImageDao, WebImage> implements WebImageService {

    /**
     * 分页查询列表
     * @param webImage
     * @return
     */
    @Override
    public Page<WebImage> findPage(WebImage webImage) {
        // Each filter applies only when its value is present. For example, typeId 3 with no
        // keyword or year gives type_id = 3 AND is_online = true. The keyword check uses
        // isNotEmpty rather than isNotBlank, so a whitespace key still becomes a LIKE filter.
        LambdaQueryWrapper<WebImage> queryWrapper = new LambdaQueryWrapper<WebImage>()
                .eq(ObjectUtils.isNotEmpty(webImage.getTypeId()), WebImage::getTypeId, webImage.getTypeId())
                .like(StringUtils.isNotEmpty(webImage.getKeyword()), WebImage::getKeyword, webImage.getKeyword())
                .eq(ObjectUtils.isNotEmpty(webImage.getYear()), WebImage::getYear, webImage.getYear())
                .eq(WebImage::getIsOnline, true);

        // Newest images first.
        queryWrapper.orderByDesc(WebImage::getCreateTime);

        return this.page(new Page<>(webImage.getPageNum(), webImage.getPageSize()), queryWrapper);
    }
}
