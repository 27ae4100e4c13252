/*
 * Read-side view of a registration returned to callers. It mirrors WebMeetingEnroll's stored
 * fields, drops searchKey and the paging inputs, and adds createTime. Payment state appears three
 * ways: the chosen option (chargeModeId), the payment log (chargeLogId) and a paid flag
 * (chargeStatus).
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 会议报名表
 * </p>
 */
@Data
@ApiModel("会议报名表")
public class WebMeetingEnrollVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "职位")
    private String position;

    @ApiModelProperty(value = "终端")
    private Integer terminal;

    @ApiModelProperty(value = "报名渠道（来源标识）")
    private String source;

    /**
     * Boxed Boolean, so a row can report null as well as signed or unsigned.
     */
    @ApiModelProperty(value = "是否签到")
    private Boolean sign;

    @ApiModelProperty(value = "座位号")
    private String seat;

    @ApiModelProperty(value = "参会角色（MeetingEnrollRoleType）")
    private Integer role;

    @ApiModelProperty(value = "审核状态（MeetingEnrollAuditStatus）")
    private Integer auditStatus;

    @ApiModelProperty(value = "入场码")
    private String entryCodeNo;

    /**
     * Present only on this view, not on the entity, so it is filled when the row is read rather
     * than from the submitted object.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "收费方式id")
    private Integer chargeModeId;

    /**
     * Points to a WebMeetingChargeLogVO-style payment record; it is null until a payment log
     * exists, unless set otherwise.
     */
    @ApiModelProperty(value = "收款记录id")
    private Integer chargeLogId;

    @ApiModelProperty(value = "是否已缴费")
    private Boolean chargeStatus;

    /**
     * In fen; 8800 is 88.00.
     */
    @ApiModelProperty(value = "金额（分）")
    private Integer amount;

    @ApiModelProperty(value = "预登记地址")
    private String preRegistUrl;
}
