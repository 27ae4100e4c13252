/*
 * Maps page SEO metadata (title, keywords, description) for one request URI and language to a
 * table through MyBatis-Plus. isDefault marks a template row. Paging fields travel with it but are
 * not columns.
 */
package com.quavirel.web.seo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 页面标题（SEO）
 * </p>
 */
@Data
@ApiModel("页面标题")
public class WebAdminSeoPageTitle extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * The URI this metadata applies to; combined with language it identifies which title a page
     * gets.
     */
    @ApiModelProperty(value = "请求地址")
    private String requestUri;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "关键字")
    private String keywords;

    @ApiModelProperty(value = "描述")
    private String description;

    /**
     * 0 marks a row shared by both languages, so a lookup for 1 or 2 may also need to consider
     * rows with 0.
     */
    @ApiModelProperty(value = "语言：1 中文，2 英文，0 公用")
    private Integer language;

    /**
     * Boxed Boolean, so a row may be true, false or null; a lookup that relies on it has to decide
     * how null counts.
     */
    @ApiModelProperty(value = "是否默认模板")
    private Boolean isDefault;

    /**
     * exist = false keeps pageNum and pageSize out of the table; they only drive paged lists.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
