/*
 * On-site restaurant row with only an id and a status, plus page number and size as query inputs
 * that are not columns.
 */
package com.quavirel.helper.entity;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 现场餐厅
 * </p>
 */
@Data
@ApiModel("现场餐厅")
public class SceneRestaurant implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "状态")
    private Integer status;

    /**
     * exist = false keeps pageNum and pageSize out of generated SQL, so only list queries read
     * them.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
