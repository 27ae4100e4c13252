/*
 * One row of a user invitation listing, holding the inviting user's identity and company details,
 * a registration time and how many people they invited.
 */
package com.quavirel.invite.integral.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 用户邀请记录
 * </p>
 */
@Data
@ApiModel("用户邀请记录")
public class InviteBasicUserIntegralVO {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "职位")
    private String position;

    @ApiModelProperty(value = "登记时间")
    private LocalDateTime createTime;

    /**
     * Number of people invited. The integral entity has no such field, so the query that builds
     * the list must supply it.
     */
    @ApiModelProperty(value = "邀请人数")
    private Integer total;
}
