/*
 * Response shape for a landing-page featured exhibit: the entity's stored columns without the
 * paging fields, which are only request input.
 */
package com.quavirel.web.landing.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 着陆页代表展品
 * </p>
 */
@Data
@ApiModel("着陆页代表展品")
public class WebLandingPageExhibitsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "着陆页id")
    private Integer landingId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    /**
     * 0 means the row is shared by both languages, not that the language is unset.
     */
    @ApiModelProperty(value = "语言：1 中文，2 英文，0 公用")
    private Integer language;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;
}
