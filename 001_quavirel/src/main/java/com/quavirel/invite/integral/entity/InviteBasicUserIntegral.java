/*
 * User activity points row (user, points, creation time) plus non-column filters for a points
 * range, a visitor name and paging, so one object serves as both the stored record and the list
 * query.
 */
package com.quavirel.invite.integral.entity;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 用户活动积分表
 * </p>
 */
@Data
@ApiModel("用户活动积分表")
public class InviteBasicUserIntegral {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    @ApiModelProperty(value = "积分")
    private Integer integral;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * maxIntegral and minIntegral bound the points filter in queries only, and exist = false keeps
     * them, visitName and the paging fields out of inserts and updates.
     */
    @ApiModelProperty(value = "最大积分")
    @TableField(exist = false)
    private Integer maxIntegral;

    @ApiModelProperty(value = "最小积分")
    @TableField(exist = false)
    private Integer minIntegral;

    @ApiModelProperty(value = "观众姓名")
    @TableField(exist = false)
    private String visitName;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
