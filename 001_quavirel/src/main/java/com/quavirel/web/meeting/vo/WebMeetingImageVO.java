/*
 * Read-side view of a meeting picture (a title and an image URL), linked by meetingId. It mirrors
 * WebMeetingImage without the paging inputs.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 会议图片
 * </p>
 */
@Data
@ApiModel("会议图片")
public class WebMeetingImageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "图片地址")
    private String url;
}
