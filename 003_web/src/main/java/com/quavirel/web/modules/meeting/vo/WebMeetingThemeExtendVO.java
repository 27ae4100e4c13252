/*
 * Extends the meeting-series view object with a list of meeting view objects for
 * Swagger-documented API responses. Lombok generates the accessors, and equality ignores inherited
 * fields.
 */
package com.quavirel.web.modules.meeting.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 主题系列会议（WebMeeting）扩展展示类-值对象
 */
@ApiModel("主题系列会议")
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingThemeExtendVO extends WebMeetingThemeVO {

    private static final long serialVersionUID = -47074192705360614L;

    /**
     * 会议集合
     */
    @ApiModelProperty(value = "会议集合")
    private List<WebMeetingVO> meetingVos;
}
