/*
 * Advertising display view that has the entity's stored fields on top of BaseVO and none of its
 * query inputs.
 */
package com.quavirel.web.advert.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 广告展示表
 * </p>
 */
@Data
@ApiModel("广告展示表")
public class WebAdvertisingDisplayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "网站")
    private String website;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "展示位置")
    private String showPosition;

    /**
     * Position and order are passed through as stored, and this view does no sorting of its own.
     */
    @ApiModelProperty(value = "排序")
    private Integer orderBy;
}
