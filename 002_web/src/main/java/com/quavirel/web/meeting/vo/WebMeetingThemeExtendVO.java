/*
 * View object for a themed meeting series: it inherits every theme field from WebMeetingThemeVO
 * and adds the list of that theme's meetings.
 */
package com.quavirel.web.meeting.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 会议系列扩展类
 */
@ApiModel(value = "主题系列会议")
@Data
public class WebMeetingThemeExtendVO extends WebMeetingThemeVO{

    private static final long serialVersionUID = -47074192705360614L;

    @ApiModelProperty(value = "会议集合")
    private List<WebMeetingVO> meetingVos;

}
