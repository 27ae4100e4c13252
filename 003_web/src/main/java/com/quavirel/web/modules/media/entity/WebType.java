package com.quavirel.web.modules.media.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 媒体类型
 */
@Data
public class WebType implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 是否上线
     */
    private Boolean isOnline;
}
