package com.quavirel.web.modules.home.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 首页banner VO
 */
@Data
public class WebHomePageBannerVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;

    /**
     * 名称
     */
    private String name;

    /**
     * 类型
     */
    private Integer type;
}
