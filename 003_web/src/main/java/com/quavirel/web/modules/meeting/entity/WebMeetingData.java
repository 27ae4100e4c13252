package com.quavirel.web.modules.meeting.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议资料分享
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingData extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 标题
     */
    private String title;

    /**
     * 文件地址
     */
    private String url;
}
