/*
 * Join row linking one meeting to one inviter, so several rows express a many-to-many binding;
 * nothing here blocks duplicate pairs.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 邀请码关联表（会议与邀请方）
 * </p>
 */
@Data
@ApiModel("邀请码关联表")
public class MeetingInvitationLink {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "邀请方id")
    private Integer meetingInviterId;
}
