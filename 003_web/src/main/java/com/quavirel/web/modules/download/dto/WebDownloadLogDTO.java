package com.quavirel.web.modules.download.dto;

import com.quavirel.web.common.valid.interfaces.Insert;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 下载资料前填写的用户资料及所下载资料
 */
@Data
public class WebDownloadLogDTO implements Serializable {

    /**
     * 资料id
     */
    @NotNull(groups = Insert.class, message = "资料不能为空")
    private Integer downloadId;

    /**
     * 姓名
     */
    @NotBlank(groups = Insert.class, message = "姓名不能为空")
    private String name;
}
