package com.quavirel.web.modules.media.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 支持单位 VO
 */
@Data
public class WebSupportUnitVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 名称
     */
    private String name;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;
}
