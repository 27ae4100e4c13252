/*
 * Task log view that adds the task name and the inviter's name to the log row's ids, so a listing
 * can show names next to them.
 */
package com.quavirel.invite.task.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 任务日志表
 * </p>
 */
@Data
@ApiModel("任务日志表")
public class InviteBasicTaskLogVO {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    @ApiModelProperty(value = "邀请人id")
    private Integer inviteUserId;

    @ApiModelProperty(value = "任务类型：1 预登记，6 扩邀小程序")
    private Integer type;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * taskName and inviteUserName have no column in the log entity and must be filled when the
     * view is assembled.
     */
    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "邀请人名称")
    private String inviteUserName;
}
