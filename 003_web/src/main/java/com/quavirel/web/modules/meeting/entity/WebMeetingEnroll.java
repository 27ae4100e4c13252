package com.quavirel.web.modules.meeting.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议报名
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingEnroll extends BaseEntity {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 用户id
     */
    private Integer userId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 公司
     */
    private String company;

    /**
     * 职位
     */
    private String position;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 收费方式id
     */
    private Integer chargeModeId;

    /**
     * 收款记录id
     */
    private Integer chargeLogId;

    /**
     * 是否已缴费
     */
    private Boolean chargeStatus;

    /**
     * 金额（分）
     */
    private Integer amount;

    /**
     * 是否签到
     */
    private Boolean sign;

    /**
     * 座位
     */
    private String seat;

    /**
     * 来源
     */
    private String source;

    /**
     * 终端：1 移动端，2 PC 端
     */
    private Integer terminal;

    /**
     * 预登记地址
     */
    private String preRegistUrl;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 部门
     */
    private String department;

    /**
     * 参会角色（MeetingEnrollRoleType）
     */
    private Integer role;

    /**
     * 审核状态（MeetingEnrollAuditStatus）
     */
    private Integer auditStatus;

    /**
     * 入场码
     */
    private String entryCodeNo;
}
