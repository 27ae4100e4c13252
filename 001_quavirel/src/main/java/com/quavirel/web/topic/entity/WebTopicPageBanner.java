/*
 * Maps one banner on a topic page to a table through MyBatis-Plus, tied to an exhibition by
 * exhibitionId rather than to a meeting. It holds a name, a language, an online flag and a sort
 * value. Paging fields travel with it but are not columns.
 */
package com.quavirel.web.topic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 专题页banner
 * </p>
 */
@Data
@ApiModel("专题页banner")
public class WebTopicPageBanner extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "展会id")
    private Integer exhibitionId;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * 0 marks a banner used for both languages, so a query for 1 or 2 may also need rows with 0.
     */
    @ApiModelProperty(value = "语言：1 中文，2 英文，0 公用")
    private Integer language;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    /**
     * exist = false on pageNum and pageSize keeps them out of every column list; they only choose
     * a page of results.
     */
    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
