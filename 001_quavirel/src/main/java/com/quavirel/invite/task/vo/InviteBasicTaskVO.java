/*
 * Task view with only an id and a name, which is the entity without its paging inputs.
 */
package com.quavirel.invite.task.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 任务表
 * </p>
 */
@Data
@ApiModel("任务表")
public class InviteBasicTaskVO {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "任务名称")
    private String name;
}
