package com.quavirel.web.modules.meeting.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议图片
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingImage extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 图片地址
     */
    private String url;

    /**
     * 标题
     */
    private String title;
}
