/*
 * Lets a keyword and all of its reply messages arrive in one add or edit request by adding the
 * message list to the keyword entity.
 */
package com.quavirel.web.wx.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 微信关键字及其回复消息（新增、修改的请求体）
 * </p>
 */
@Data
@ApiModel("微信关键字")
public class WebAdminWeixinKeywordExtend extends WebAdminWeixinKeyword {

    private static final long serialVersionUID = 1L;

    /**
     * Each entry's keywordId is the link to this keyword's id in the message table.
     */
    @ApiModelProperty(value = "回复消息")
    private List<WebAdminWeixinKeywordMessage> messageList;
}
