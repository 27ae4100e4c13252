/*
 * Read-side view of a meeting speaker (name, job title, portrait URL), linked by meetingId. It
 * mirrors WebMeetingGuest without paging fields and extends BaseVO.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 会议嘉宾
 * </p>
 */
@Data
@ApiModel("会议嘉宾")
public class WebMeetingGuestVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "职位")
    private String position;

    @ApiModelProperty(value = "头像地址")
    private String imageUrl;
}
