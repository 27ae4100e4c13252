/*
 * Advertising detail row tied to a type through typeId, with a title, a name, a sort value and an
 * online flag. Its non-column fields let one object carry a list of type ids, a keyword and paging
 * for list queries.
 */
package com.quavirel.web.advert.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 广告详情表
 * </p>
 */
@Data
@ApiModel("广告详情表")
public class WebAdvertisingDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "广告类型id")
    private Integer typeId;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Lets a query cover several types at once and is not a column.
     */
    @ApiModelProperty(value = "广告类型id集合")
    @TableField(exist = false)
    private List<Integer> typeIds;

    /**
     * By its description, the keyword matches either the title or the name.
     */
    @ApiModelProperty(value = "搜索关键字（标题或名称）")
    @TableField(exist = false)
    private String searchKey;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
