/*
 * Maps a department row whose parentId links it into a tree, with paging inputs that are not
 * columns.
 */
package com.quavirel.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 员工部门表
 * </p>
 */
@Data
@ApiModel("员工部门表")
public class WebAdminDepartment extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * WebAdminDepartmentServiceImpl.findByParentId matches this value exactly, so asking for
     * parent 0 does not return rows whose parent is stored as null.
     */
    @ApiModelProperty(value = "父部门id，0 或空为顶级")
    private Integer parentId;

    @ApiModelProperty(value = "部门名称")
    private String name;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
