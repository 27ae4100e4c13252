/*
 * Response view of a helper banner that adds a name, a type, a link type and an online flag to the
 * shared fields of BaseVO.
 */
package com.quavirel.helper.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 助手广告（banner）
 * </p>
 */
@Data
@ApiModel("助手广告")
public class HelperBannerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * type and linkType are raw integer codes, and this class gives no meaning for either of them.
     */
    @ApiModelProperty(value = "类型")
    private Integer type;

    @ApiModelProperty(value = "链接类型")
    private Integer linkType;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;
}
