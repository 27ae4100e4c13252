package com.quavirel.web.modules.meeting.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议嘉宾
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingGuest extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 职位
     */
    private String position;

    /**
     * 头像地址
     */
    private String imageUrl;
}
