/*
 * Configuration row that maps a page name to its route for static content, plus search and paging
 * fields that are not stored.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 页面静态内容配置
 * </p>
 */
@Data
@ApiModel("页面静态内容配置")
public class WebConfigPage extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "页面名称")
    private String name;

    @ApiModelProperty(value = "路由地址")
    private String routeUrl;

    /**
     * Excluded from SQL by exist = false; together with pageNum and pageSize it only carries
     * filter input.
     */
    @ApiModelProperty(value = "搜索关键字（名称）")
    @TableField(exist = false)
    private String searchKey;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
