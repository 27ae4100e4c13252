/*
 * Response node for the department tree. It holds id, parent id and name plus a list of child
 * departments of the same type.
 */
package com.quavirel.basic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 员工部门表
 * </p>
 */
@Data
@ApiModel("员工部门表")
public class WebAdminDepartmentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "父部门id")
    private Integer parentId;

    @ApiModelProperty(value = "部门名称")
    private String name;

    @ApiModelProperty(value = "子部门")
    private List<WebAdminDepartmentVO> departments;
}
