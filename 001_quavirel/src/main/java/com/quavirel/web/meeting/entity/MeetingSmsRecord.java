/*
 * Pairs a meeting enrollment id with an SMS task id and holds no message text or result.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 短信发送记录表
 * </p>
 */
@Data
@ApiModel("短信发送记录表")
public class MeetingSmsRecord {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议报名id")
    private Integer meetingEnrollId;

    @ApiModelProperty(value = "会议短信任务id")
    private Integer meetingSmsTaskId;
}
