/*
 * Meeting list entry with a link, a file address, an integer sort key and a status code, without
 * base fields or table annotations.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 会议列表
 * </p>
 */
@Data
@ApiModel("会议列表")
public class MeetingList {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "链接")
    private String link;

    @ApiModelProperty(value = "文件地址")
    private String fileUrl;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
