package com.quavirel.web.modules.meeting.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议主（承）办单位
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingOrganizations extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 类别名称（主办单位、承办单位……），详情页按它分组
     */
    private String name;

    /**
     * 单位名称
     */
    private String company;

    /**
     * 单位logo
     */
    private String logoUrl;
}
