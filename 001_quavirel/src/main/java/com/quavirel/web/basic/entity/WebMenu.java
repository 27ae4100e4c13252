/*
 * Row of the website menu table, forming a tree through parentId, split by language and ranked by
 * orderBy; pageNum and pageSize only ride along as paging input and are kept out of SQL.
 */
package com.quavirel.web.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 官网菜单表
 * </p>
 */
@Data
@ApiModel("官网菜单表")
public class WebMenu extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Both 0 and null mark a top-level menu, so a root check has to test for both values.
     */
    @ApiModelProperty(value = "父菜单id，0 或空为顶级")
    private Integer parentId;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "类型：1 目录，2 按钮，3 图片")
    private Integer type;

    /**
     * exist = false means MyBatis-Plus never reads or writes these two fields as columns.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
