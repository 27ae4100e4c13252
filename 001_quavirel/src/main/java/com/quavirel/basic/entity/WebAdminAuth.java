/*
 * Maps a permission row that forms a tree through parentId, where a null or 0 parent marks a
 * top-level entry, and isMenu holds one of three kinds rather than a true or false. The two paging
 * fields are request inputs only and never reach SQL.
 */
package com.quavirel.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 权限表
 * </p>
 */
@Data
@ApiModel("权限表")
public class WebAdminAuth extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "父权限id，0 或空为顶级")
    private Integer parentId;

    @ApiModelProperty(value = "权限路径")
    private String url;

    @ApiModelProperty(value = "0 权限，1 菜单，2 使用主题的菜单")
    private Byte isMenu;

    @ApiModelProperty(value = "是否启用")
    private Boolean enable;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    /**
     * Not a column: exist = false keeps this and pageSize out of every generated statement.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
