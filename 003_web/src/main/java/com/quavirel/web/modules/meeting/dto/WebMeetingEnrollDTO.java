package com.quavirel.web.modules.meeting.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 提交会议报名
 */
@Data
public class WebMeetingEnrollDTO implements Serializable {

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 是否填写了报名表单；否则沿用该手机号最近一次的报名信息
     */
    private Boolean isFormSubmit;

    /**
     * 手机号（为空时取登录用户的手机号）
     */
    private String mobile;

    /**
     * 姓名
     */
    private String name;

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
}
