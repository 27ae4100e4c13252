/*
 * Handles image records in two ways: paged filtering and fanning one form submission out into many
 * rows. findPage ANDs a clause for each supplied field and lists the newest first. insertBatch
 * splits a semicolon-joined URL string and creates one image per URL. Each created image shares
 * the submitted metadata, and all are written in one saveBatch call.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.media.dao.WebImageDao;
import com.quavirel.web.media.entity.WebImage;
import com.quavirel.web.media.service.WebImageService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 图片表(WebImage)实现类
 *
 */
@Service("webImageService")
public class WebImageServiceImpl extends ServiceImpl<WebImageDao, WebImage> implements WebImageService {

    @Override
    public Page<WebImage> findPage(WebImage webImage) {
        // Null fields and a blank keyword add no clause, so an empty filter pages through all
        // images.
        LambdaQueryWrapper<WebImage> queryWrapper = new LambdaQueryWrapper<>();
        if (webImage.getTypeId() != null) {
            queryWrapper.eq(WebImage::getTypeId, webImage.getTypeId());
        }
        if (webImage.getYear() != null) {
            queryWrapper.eq(WebImage::getYear, webImage.getYear());
        }
        if (webImage.getLanguage() != null) {
            queryWrapper.eq(WebImage::getLanguage, webImage.getLanguage());
        }
        if (StringUtils.isNotBlank(webImage.getKeyword())) {
            // Substring match: keyword "sea" becomes LIKE '%sea%'.
            queryWrapper.like(WebImage::getKeyword, webImage.getKeyword());
        }
        if (webImage.getIsOnline() != null) {
            queryWrapper.eq(WebImage::getIsOnline, webImage.getIsOnline());
        }

        queryWrapper.orderByDesc(WebImage::getCreateTime);
        return super.page(new Page<>(webImage.getPageNum(), webImage.getPageSize()), queryWrapper);
    }

    @Override
    public boolean insertBatch(WebImage webImage) {
        // imgUrl carries several URLs joined by ';' rather than a single address.
        String urls = webImage.getImgUrl();
        // 判断图片路径是否为空
        if (StringUtils.isBlank(urls)) {
            // A null or blank URL string creates nothing and reports false to the caller.
            return false;
        }
        // 图片url以分号分隔
        String[] arr = urls.split(";");
        // split drops trailing empty strings, so "a.png;b.png;" gives two URLs. An inner empty
        // segment, as in "a.png;;b.png", stays and yields a row with an empty URL.
        List<String> urlList = Arrays.asList(arr);
        List<WebImage> images = new ArrayList<>();
        for (String url : urlList) {
            // Each copy takes title, type, language, keyword, description, online flag and year
            // from the submission. The id and creation fields are left for the insert path.
            WebImage image = new WebImage();
            image.setImgUrl(url);
            image.setTitle(webImage.getTitle());
            image.setTypeId(webImage.getTypeId());
            image.setLanguage(webImage.getLanguage());
            image.setKeyword(webImage.getKeyword());
            image.setDescription(webImage.getDescription());
            image.setIsOnline(webImage.getIsOnline());
            image.setYear(webImage.getYear());
            EntityDateUtil.supplementInsert(image);

            images.add(image);
        }

        // 批量插入
        saveBatch(images);

        // True here reflects only that the URL string was non-blank; the result of saveBatch is
        // not consulted.
        return true;
    }
}
