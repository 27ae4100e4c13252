/*
 * Query conditions an inviter uses to page through enrollments for one meeting, filtering by
 * attendee name, company, sign-in state, seat and channel.
 */
package com.quavirel.web.meeting.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 邀请方查询会议报名的条件
 * </p>
 */
@Data
@ApiModel("邀请方查询会议报名的条件")
public class WebMeetingEnrollDTO {

    @ApiModelProperty(value = "邀请方id")
    private Integer inviterId;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "公司")
    private String company;

    /**
     * Boolean wrapper, so null stays distinct from false when no sign-in filter is given.
     */
    @ApiModelProperty(value = "是否签到")
    private Boolean sign;

    @ApiModelProperty(value = "座位号")
    private String seat;

    @ApiModelProperty(value = "报名渠道（来源标识）")
    private String source;

    @ApiModelProperty(value = "页码")
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    private Integer pageSize;
}
