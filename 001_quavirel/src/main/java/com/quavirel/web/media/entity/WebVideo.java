/*
 * Holds a video record for MyBatis-Plus and doubles as a paged query form. autoResultMap is on so
 * the Fastjson handler on label is used when rows are read back, and not only when they are
 * written.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.handlers.FastjsonTypeHandler;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 视频表
 * </p>
 */
@Data
@ApiModel("视频表")
@TableName(autoResultMap = true)
public class WebVideo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "类型id")
    private Integer typeId;

    @ApiModelProperty(value = "新闻类型id")
    private Integer newsTypeId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * The whole array is stored in one column as JSON text, e.g. tags a and b are written as
     * ["a","b"] and split back into a two-element array on read.
     */
    @ApiModelProperty(value = "标签 []多个")
    @TableField(typeHandler = FastjsonTypeHandler.class)
    private String[] label;

    @ApiModelProperty(value = "浏览数")
    private Integer openCount;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
