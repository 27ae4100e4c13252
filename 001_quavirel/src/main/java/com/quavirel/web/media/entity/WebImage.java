/*
 * Maps an image record that MyBatis-Plus reads and writes, with Lombok generating accessors,
 * equals, hashCode and toString. The same object also works as a list query form, because pageNum
 * and pageSize travel with it but never reach SQL.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 图片表
 * </p>
 */
@Data
@ApiModel("图片表")
public class WebImage extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "图片地址（新增时可用分号分隔多张）")
    private String imgUrl;

    @ApiModelProperty(value = "类型id")
    private Integer typeId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "描述")
    private String description;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of every generated insert, update and
     * select; it only carries the page the caller asked for.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
