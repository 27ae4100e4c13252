/*
 * Helper shortcut entry with a name, a sort value and a status, kept in its own table apart from
 * the exhibitor shortcut.
 */
package com.quavirel.helper.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 助手快捷方式（展商首页的快捷栏目是 exhibitor 的 ShortCut，另一张表）
 * </p>
 */
@Data
@ApiModel("助手快捷方式")
public class ShortCut implements Serializable {

    /**
     * Fixed so Java serialization of this entity stays compatible when fields change.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
