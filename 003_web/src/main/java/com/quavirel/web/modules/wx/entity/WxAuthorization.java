package com.quavirel.web.modules.wx.entity;

import com.quavirel.web.common.valid.interfaces.Insert;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 微信网页授权链接参数
 */
@Data
public class WxAuthorization {

    /**
     * 授权后重定向的回调地址
     */
    @NotBlank(groups = Insert.class)
    private String redirectURI;

    /**
     * 授权作用域：snsapi_base / snsapi_userinfo
     */
    @NotBlank(groups = Insert.class)
    private String scope;

    /**
     * 重定向后带回的 state
     */
    private String state;
}
