/*
 * Pages video records filtered by the optional fields of a WebVideo, listing the newest first.
 * Each condition-first eq or like adds its clause only when its check passes, and the clauses that
 * are added are joined with AND.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebVideoDao;
import com.quavirel.web.media.entity.WebVideo;
import com.quavirel.web.media.service.WebVideoService;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
    * 视频表(WebVideo)实现类
*/
@Service("webVideoService")
public class WebVideoServiceImpl extends ServiceImpl<WebVideoDao, WebVideo> implements WebVideoService {

    @Override
    public Page<WebVideo> findPage(WebVideo webVideo) {
        // 构建查询条件
        LambdaQueryWrapper<WebVideo> queryWrapper = new LambdaQueryWrapper<WebVideo>()
                .eq(ObjectUtils.isNotEmpty(webVideo.getTypeId()), WebVideo::getTypeId, webVideo.getTypeId())
                .eq(ObjectUtils.isNotEmpty(webVideo.getNewsTypeId()), WebVideo::getNewsTypeId, webVideo.getNewsTypeId())
                .eq(ObjectUtils.isNotEmpty(webVideo.getLanguage()), WebVideo::getLanguage, webVideo.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webVideo.getYear()), WebVideo::getYear, webVideo.getYear())
                .eq(ObjectUtils.isNotEmpty(webVideo.getIsOnline()), WebVideo::getIsOnline, webVideo.getIsOnline())
                .like(StringUtils.isNotBlank(webVideo.getKeyword()), WebVideo::getKeyword, webVideo.getKeyword());
        queryWrapper.orderByDesc(WebVideo::getCreateTime);

        // The filter's pageNum and pageSize pick the 1-based page and its row count.
        return super.page(new Page<>(webVideo.getPageNum(), webVideo.getPageSize()), queryWrapper);
    }

}
