/*
 * Read-side view of an SEO page title row. It mirrors WebAdminSeoPageTitle's stored fields, drops
 * paging inputs and adds createTime and updateTime for display. It extends BaseVO.
 */
package com.quavirel.web.seo.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 页面标题（SEO）
 * </p>
 */
@Data
@ApiModel("页面标题")
public class WebAdminSeoPageTitleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "请求地址")
    private String requestUri;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "关键字")
    private String keywords;

    @ApiModelProperty(value = "描述")
    private String description;

    /**
     * 1 Chinese, 2 English, 0 shared by both, as on the entity.
     */
    @ApiModelProperty(value = "语言：1 中文，2 英文，0 公用")
    private Integer language;

    @ApiModelProperty(value = "是否默认模板")
    private Boolean isDefault;

    /**
     * createTime and updateTime appear only on this view, so they come from the stored row, not
     * from what a client submits.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改时间")
    private LocalDateTime updateTime;
}
