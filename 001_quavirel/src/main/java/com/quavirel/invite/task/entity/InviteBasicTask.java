/*
 * Task row with just an id and a name, reused for paged list queries through two paging fields
 * that are not columns.
 */
package com.quavirel.invite.task.entity;

import com.baomidou.mybatisplus.annotation.TableField;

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
public class InviteBasicTask {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "任务名称")
    private String name;

    /**
     * Ignored by table mapping and read only when paging.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
