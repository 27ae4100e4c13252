/*
 * Request body for creating or editing a meeting inviter and binding it to meetings; it is not a
 * table entity.
 */
package com.quavirel.web.meeting.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 会议邀请方（保存、修改、绑定会议）
 * </p>
 */
@Data
@ApiModel("会议邀请方")
public class MeetingInviterDTO {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "密钥")
    private String secret;

    /**
     * Ids of the meetings to bind; duplicates are not filtered here.
     */
    @ApiModelProperty(value = "绑定的会议id")
    private List<Integer> meetingIds;
}
