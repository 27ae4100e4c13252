/*
 * Response shape for a homepage banner entry with its language, online flag and display order.
 */
package com.quavirel.web.media.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 首页banner
 * </p>
 */
@Data
@ApiModel("首页banner")
public class WebHomePageBannerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "类型")
    private Integer type;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Sort key as a nullable Integer; how ties or nulls are ordered is decided by whatever sorts
     * the list, not by this class.
     */
    @ApiModelProperty(value = "排序")
    private Integer orderBy;
}
