/*
 * Record of a single download, pairing the user id with the downloaded item's id; the paging
 * fields are kept out of SQL by exist = false.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 下载日志表
 * </p>
 */
@Data
@ApiModel("下载日志表")
public class WebDownloadLog extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    /**
     * downloadId holds the id of the downloaded file row, so counting rows per downloadId gives
     * download totals.
     */
    @ApiModelProperty(value = "资料id")
    private Integer downloadId;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
