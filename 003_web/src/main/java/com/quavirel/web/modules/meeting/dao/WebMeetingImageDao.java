package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingImage;

/**
 * <p>
 * 会议图片 Mapper 接口
 * </p>
 */
public interface WebMeetingImageDao extends BaseMapper<WebMeetingImage> {

}
