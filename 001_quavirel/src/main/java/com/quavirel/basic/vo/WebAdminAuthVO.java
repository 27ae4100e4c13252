/*
 * Response node for the permission tree. It has the same data columns as the entity plus a list of
 * child nodes of the same type, so the tree can nest to any depth. It has no paging fields.
 */
package com.quavirel.basic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 权限表
 * </p>
 */
@Data
@ApiModel("权限表")
public class WebAdminAuthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "父权限id")
    private Integer parentId;

    @ApiModelProperty(value = "权限路径")
    private String url;

    @ApiModelProperty(value = "0 权限，1 菜单，2 使用主题的菜单")
    private Byte isMenu;

    @ApiModelProperty(value = "是否启用")
    private Boolean enable;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    @ApiModelProperty(value = "子权限")
    private List<WebAdminAuthVO> auths;
}
