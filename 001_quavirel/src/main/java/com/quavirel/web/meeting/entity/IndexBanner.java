/*
 * Minimal homepage banner record with only an id and an integer status; it extends no base class
 * and has no table annotations.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 首页Banner
 * </p>
 */
@Data
@ApiModel("首页Banner")
public class IndexBanner {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
