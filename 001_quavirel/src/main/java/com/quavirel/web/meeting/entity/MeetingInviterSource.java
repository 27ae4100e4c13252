/*
 * Records a named source channel for an inviter, with its key, an external source id, an edition
 * number and a creation time.
 */
package com.quavirel.web.meeting.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 会议邀请方来源表（同步到线索中心的预注册渠道）
 * </p>
 */
@Data
@ApiModel("会议邀请方来源表")
public class MeetingInviterSource {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "邀请方id")
    private Integer inviterId;

    @ApiModelProperty(value = "来源名称")
    private String source;

    @ApiModelProperty(value = "来源标识")
    private String sourceKey;

    @ApiModelProperty(value = "线索中心来源id")
    private Integer sourceId;

    @ApiModelProperty(value = "届数")
    private Integer number;

    /**
     * Flagged for MyBatis-Plus insert fill, so a registered meta-object handler sets it on insert;
     * without such a handler it keeps whatever the caller set.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
