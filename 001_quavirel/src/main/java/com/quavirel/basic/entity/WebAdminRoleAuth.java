/*
 * Maps one link row between a role and a permission. WebAdminRoleAuthServiceImpl.roleAuthBind
 * replaces these rows per role, and the same service reads them back by role id.
 */
package com.quavirel.basic.entity;

import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 角色与权限关联表
 * </p>
 */
@Data
@ApiModel("角色与权限关联表")
public class WebAdminRoleAuth extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "角色id")
    private Integer roleId;

    @ApiModelProperty(value = "权限id")
    private Integer authId;
}
