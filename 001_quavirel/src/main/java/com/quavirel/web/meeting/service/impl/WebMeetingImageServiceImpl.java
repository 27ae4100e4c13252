/*
 * Reads and writes meeting image rows through the MyBatis-Plus base service. Two query methods
 * share the same optional title and meeting filters, one paged and one unpaged. A batch method
 * attaches each image in a meeting detail DTO to that DTO's meeting and inserts it.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.meeting.dao.WebMeetingImageDao;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingImage;
import com.quavirel.web.meeting.service.WebMeetingImageService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webMeetingImageService")
public class WebMeetingImageServiceImpl extends ServiceImpl<WebMeetingImageDao, WebMeetingImage> implements WebMeetingImageService {

    /**
     * Each filter is added only when its value is present, so a probe with a blank title and a
     * null meeting id pages through every image, newest first.
     */
    @Override
    public Page<WebMeetingImage> findPage(WebMeetingImage webMeetingImage) {
        LambdaQueryWrapper<WebMeetingImage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.like(StringUtils.isNotBlank(webMeetingImage.getTitle()), WebMeetingImage::getTitle, webMeetingImage.getTitle());
        queryWrapper.eq(webMeetingImage.getMeetingId() !=null , WebMeetingImage::getMeetingId, webMeetingImage.getMeetingId());
        queryWrapper.orderByDesc(WebMeetingImage::getCreateTime);
        // Page number and size come from the probe itself, so one object carries both the filters
        // and the paging; MyBatis-Plus issues the count and the limited select.
        return this.page(new Page<>(webMeetingImage.getPageNum(), webMeetingImage.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebMeetingImage> findList(WebMeetingImage webMeetingImage) {
        LambdaQueryWrapper<WebMeetingImage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.like(StringUtils.isNotBlank(webMeetingImage.getTitle()), WebMeetingImage::getTitle, webMeetingImage.getTitle());
        queryWrapper.eq(webMeetingImage.getMeetingId() !=null , WebMeetingImage::getMeetingId, webMeetingImage.getMeetingId());
        queryWrapper.orderByDesc(WebMeetingImage::getCreateTime);
        return this.list(queryWrapper);
    }

    /**
     * Inserts one row per image in list order, so three images mean three separate saves, and an
     * empty list saves nothing. The DTO's meeting id overwrites any meeting id already on each
     * image, and EntityDateUtil.supplementInsert runs on each image before it is saved.
     */
    @Override
    public void batchAdd(MeetingDetailDTO meetingDetailDTO) {
        List<WebMeetingImage> webMeetingImageList = meetingDetailDTO.getImages();
        for (WebMeetingImage webMeetingImage : webMeetingImageList) {
            webMeetingImage.setMeetingId(meetingDetailDTO.getMeetingId());
            EntityDateUtil.supplementInsert(webMeetingImage);
            this.save(webMeetingImage);
        }
    }
}
