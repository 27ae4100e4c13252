/*
 * Helper-module advertisement banner entity with name, type, link type and online flag, built on
 * BaseEntity. It also carries a search key and paging values as request parameters. Those three
 * fields are marked non-existent, so MyBatis-Plus leaves them out of inserts, updates and selects.
 */
package com.quavirel.helper.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 助手广告（banner）
 * </p>
 */
@Data
@ApiModel("助手广告")
public class HelperBanner extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "类型")
    private Integer type;

    @ApiModelProperty(value = "链接类型")
    private Integer linkType;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Request-only name filter; it is not a column.
     */
    @ApiModelProperty(value = "搜索关键字（按名称）")
    @TableField(exist = false)
    private String searchKey;

    /**
     * Request-only page number; it is not stored.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    /**
     * Request-only page size; it is not stored.
     */
    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
