/*
 * Describes one text-message reminder job for a meeting's registrations. smsType selects the
 * recipients and status records whether the job has run. Unlike the sibling entities it does not
 * extend BaseEntity and has no paging fields.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 会议短信提醒表
 * </p>
 */
@Data
@ApiModel("会议短信提醒表")
public class WebMeetingSmsTask {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "短信类型（MeetingEnrollSmsType.SEND_ALL：全部报名，否则为报名的审核状态）")
    private Integer smsType;

    @ApiModelProperty(value = "短信内容（{姓名} 替换为报名人姓名）")
    private String smsContent;

    @ApiModelProperty(value = "发送时间（为空则立即发送）")
    private LocalDateTime sendTime;

    @ApiModelProperty(value = "状态（0：待发送，1：已发送）")
    private Integer status;
}
