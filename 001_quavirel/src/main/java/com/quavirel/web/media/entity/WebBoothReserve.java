/*
 * Booth reservation sent from the website, holding company, contact, phone and show name.
 * isContact records whether follow-up has happened, and type tells which language site the request
 * came from.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 官网展位预订
 * </p>
 */
@Data
@ApiModel("官网展位预订")
public class WebBoothReserve extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "联系人")
    private String contact;

    @ApiModelProperty(value = "来源")
    private String source;

    @ApiModelProperty(value = "是否已联络")
    private Boolean isContact;

    @ApiModelProperty(value = "展会名")
    private String exhibitType;

    @ApiModelProperty(value = "联系电话")
    private String mobile;

    /**
     * Here type is the source site, 1 or 2, and not a content category as in other tables.
     */
    @ApiModelProperty(value = "类型：1 中文官网，2 英文官网")
    private Integer type;

    /**
     * A single keyword matched against company or contact; it is not a column, and the paging
     * fields below are likewise request-only.
     */
    @ApiModelProperty(value = "搜索关键字（公司或联系人）")
    @TableField(exist = false)
    private String searchKey;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
