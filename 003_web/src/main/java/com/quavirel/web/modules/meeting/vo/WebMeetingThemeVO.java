package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主题系列会议 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingThemeVO extends BaseVO {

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
