/*
 * Maps a city row with its name and the id of the province it belongs to, plus two paging inputs
 * that are not columns.
 */
package com.quavirel.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 城市
 * </p>
 */
@Data
@ApiModel("城市")
public class BasicCity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "所属省id")
    private Integer pid;

    /**
     * Marked as not existing in the table, so MyBatis-Plus leaves it and pageSize out of generated
     * SQL; they only carry paging input.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
