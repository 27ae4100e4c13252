/*
 * Media resource row that also serves as the query object: title, media type, the tracking and
 * direct URLs and an open counter, plus searchKey, pageNum and pageSize, which exist = false keeps
 * out of SQL.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 媒体资源
 * </p>
 */
@Data
@ApiModel("媒体资源")
public class WebAdminMediaResource extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "媒体类型")
    private Integer mediaType;

    @ApiModelProperty(value = "跳转（跟踪）地址")
    private String trackUrl;

    @ApiModelProperty(value = "跳转地址")
    private String mediaUrl;

    @ApiModelProperty(value = "点击数")
    private Integer openCount;

    /**
     * searchKey is filter input only; it is never read from or written to the table.
     */
    @ApiModelProperty(value = "搜索关键字")
    @TableField(exist = false)
    private String searchKey;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
