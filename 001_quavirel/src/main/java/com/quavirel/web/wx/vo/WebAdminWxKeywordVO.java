/*
 * Response form of a keyword together with its replies. It extends BaseVO and nests the message
 * VOs under messageVos.
 */
package com.quavirel.web.wx.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 微信关键字
 * </p>
 */
@Data
@ApiModel("微信关键字")
public class WebAdminWxKeywordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Nothing in this class fills this list. The replies are stored in their own table, so the
     * code building the VO must load and convert them.
     */
    @ApiModelProperty(value = "回复消息")
    private List<WebAdminWxKeywordMessageVO> messageVos;
}
