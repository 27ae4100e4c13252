package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingImageDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingImage;
import com.quavirel.web.modules.meeting.service.WebMeetingImageService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 会议图片 服务实现类
 * </p>
 *
 */
@Service("webMeetingImageService")
public class WebMeetingImageServiceImpl extends ServiceImpl<WebMeetingImageDao, WebMeetingImage> implements WebMeetingImageService {
    @Override
    public List<WebMeetingImage> findByMId(Integer meetingId) {
        // Returns the images of one meeting, in no set order; none gives an empty list.
        LambdaQueryWrapper<WebMeetingImage> queryWrapper = new LambdaQueryWrapper<WebMeetingImage>().eq(WebMeetingImage::getMeetingId, meetingId);
        return list(queryWrapper);
    }
}
