/*
 * Response shape for an image that mirrors WebImage without its paging fields, so list results
 * carry only stored data.
 */
package com.quavirel.web.media.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 图片表
 * </p>
 */
@Data
@ApiModel("图片表")
public class WebImageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    /**
     * Returned as the stored string; this type does not split any multi-image input back into
     * separate addresses.
     */
    @ApiModelProperty(value = "图片地址")
    private String imgUrl;

    @ApiModelProperty(value = "类型id")
    private Integer typeId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "描述")
    private String description;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;
}
