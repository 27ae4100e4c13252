/*
 * Maps an admin user row holding login name, hashed password, display name and department.
 * Validation groups choose which checks run: the Login group requires both username and password,
 * while the Insert group requires only the username, so a user can be created without a password
 * being checked here.
 */
package com.quavirel.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * <p>
 * 后台管理用户表
 * </p>
 */
@Data
@ApiModel("后台管理用户表")
public class WebAdminUser extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * A null, empty or whitespace-only name fails in both the Login and Insert groups; validation
     * outside those groups skips this check.
     */
    @ApiModelProperty(value = "用户名")
    @NotBlank(message = "用户名不能为空", groups = {Login.class, Insert.class})
    private String username;

    /**
     * 客户端传 md5(明文)，库中存 md5(客户端值)
     */
    @ApiModelProperty(value = "密码")
    @NotBlank(message = "密码不能为空", groups = {Login.class})
    private String password;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "部门id")
    private Integer departmentId;

    @ApiModelProperty(value = "部门名称")
    private String departmentName;

    /**
     * 角色存于用户&角色关系表
     */
    @ApiModelProperty(value = "角色id")
    @TableField(exist = false)
    private Integer roleId;

    /**
     * This field, pageSize and roleId are not columns; exist = false keeps them out of generated
     * insert, update and select SQL.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
