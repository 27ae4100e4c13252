package com.quavirel.web.modules.meeting.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主题系列会议
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingTheme extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 是否在着陆页展示
     */
    private Boolean isLanding;

    /**
     * 着陆页年份
     */
    private String landingYear;

    /**
     * 排序
     */
    private Integer orderBy;
}
