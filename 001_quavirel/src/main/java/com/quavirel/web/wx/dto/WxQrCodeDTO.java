/*
 * Request body for making a mini-program code. Only path, width, autoColor and isHyaline carry
 * javax.validation rules, and they apply only where the object is validated. appid, envVersion and
 * lineColor may stay null.
 */
package com.quavirel.web.wx.dto;

import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 小程序码参数
 */
@Data
public class WxQrCodeDTO {

    /** 小程序 appid */
    private String appid;

    /**
     * NotBlank rejects null, empty and whitespace-only text alike.
     */
    @NotBlank(message = "path不能为空")
    private String path;

    /** 要打开的小程序版本：release、trial、develop */
    private String envVersion;

    /**
     * Only presence is checked: no minimum or maximum width is enforced here.
     */
    @NotNull(message = "width不能为空")
    private Integer width;

    @NotNull(message = "autoColor不能为空")
    private Boolean autoColor;

    /** 线条颜色：r、g、b */
    private Map<String, String> lineColor;

    @NotNull(message = "isHyaline不能为空")
    private Boolean isHyaline;
}
