/*
 * Adds query-only fields for meeting status, search date and enrollment status to the meeting
 * entity, and is the argument type of WebMeetingService's paged search.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@ApiModel
public class WebMeetingExtend extends WebMeeting {

    @ApiModelProperty(value = "会议状态（0：已结束，1：未开始）")
    private Integer meetingStatus;

    @ApiModelProperty(value = "查询日期(yyyy-MM-dd HH:mm:ss)")
    private LocalDateTime searchDate;

    @ApiModelProperty(value = "报名状态")
    private Integer enrollStatus;
}
