/*
 * Inviter record with name, phone and secret that implements Serializable with a fixed
 * serialVersionUID, so serialized copies stay readable as long as the fields remain compatible.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 会议邀请方（按密钥缓存在 Redis）
 * </p>
 */
@Data
@ApiModel("会议邀请方")
public class MeetingInviter implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "密钥")
    private String secret;
}
