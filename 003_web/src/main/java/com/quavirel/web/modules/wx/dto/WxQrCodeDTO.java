/*
 * Holds the request parameters for generating a WeChat QR code. When validated, path must be
 * non-blank and width, autoColor and isHyaline non-null; lineColor is optional.
 */
package com.quavirel.web.modules.wx.dto;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class WxQrCodeDTO {

    @NotBlank(message = "path不能为空")
    private String path;

    @NotNull(message = "width不能为空")
    private Integer width;

    @NotNull(message = "autoColor不能为空")
    private Boolean autoColor;

    private Map<String, String> lineColor;

    @NotNull(message = "isHyaline不能为空")
    private Boolean isHyaline;
}
