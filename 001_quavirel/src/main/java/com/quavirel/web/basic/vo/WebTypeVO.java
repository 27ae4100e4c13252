/*
 * Response shape for a media type: id, name and online flag, without the paging fields that the
 * WebType query object carries.
 */
package com.quavirel.web.basic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 媒体类型表
 * </p>
 */
@Data
@ApiModel("媒体类型表")
public class WebTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;
}
