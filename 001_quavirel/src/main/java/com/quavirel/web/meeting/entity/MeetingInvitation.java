/*
 * Per-meeting styling for the invitation page: colors for buttons, cards and titles, tied to a
 * meeting by meetingId, plus a status code.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 会议邀请函（每个会议一份页面配置）
 * </p>
 */
@Data
@ApiModel("会议邀请函")
public class MeetingInvitation {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    /**
     * Color kept as free text; this class checks no format and stores whatever string it is given.
     */
    @ApiModelProperty(value = "页面按钮背景色")
    private String pageBtnBgColor;

    @ApiModelProperty(value = "页面按钮文字颜色")
    private String pageBtnTextColor;

    @ApiModelProperty(value = "页面卡片背景色")
    private String pageCardBgColor;

    @ApiModelProperty(value = "页面标题颜色")
    private String pageTitleColor;

    @ApiModelProperty(value = "状态（MeetingInvitationStatusEnum）")
    private Integer status;
}
