/*
 * Response shape that pairs a statically configured page's name with its route, plus the id used
 * to address it.
 */
package com.quavirel.web.media.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 页面静态内容配置
 * </p>
 */
@Data
@ApiModel("页面静态内容配置")
public class WebConfigPageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "页面名称")
    private String name;

    @ApiModelProperty(value = "路由地址")
    private String routeUrl;
}
