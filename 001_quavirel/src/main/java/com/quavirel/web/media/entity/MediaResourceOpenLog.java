/*
 * Record of a single open of a media resource, linking mediaResourceId to a WeChat user by openId
 * and unionId; createTime has no fill annotation here, so whoever writes the row has to set it.
 */
package com.quavirel.web.media.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 媒体资源打开记录
 * </p>
 */
@Data
@ApiModel("媒体资源打开记录")
public class MediaResourceOpenLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "媒体资源id")
    private Integer mediaResourceId;

    @ApiModelProperty(value = "打开时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "微信openId")
    private String openId;

    @ApiModelProperty(value = "微信unionId")
    private String unionId;
}
