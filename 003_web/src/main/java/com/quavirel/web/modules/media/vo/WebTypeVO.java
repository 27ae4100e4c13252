package com.quavirel.web.modules.media.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 媒体类型 VO
 */
@Data
public class WebTypeVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 名称
     */
    private String name;
}
