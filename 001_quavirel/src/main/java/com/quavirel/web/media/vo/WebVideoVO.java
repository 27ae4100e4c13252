/*
 * Response shape for a video, with WebVideo's stored fields and none of its paging fields.
 */
package com.quavirel.web.media.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 视频表
 * </p>
 */
@Data
@ApiModel("视频表")
public class WebVideoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "类型id")
    private Integer typeId;

    /**
     * Separate from typeId, so one video can point at its own category and at a news category at
     * the same time.
     */
    @ApiModelProperty(value = "新闻类型id")
    private Integer newsTypeId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "标签 []多个")
    private String[] label;

    @ApiModelProperty(value = "浏览数")
    private Integer openCount;
}
