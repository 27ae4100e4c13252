package com.quavirel.web.modules.landing.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 着陆页视频 VO
 */
@Data
public class WebLandingPageVideoVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 着陆页id
     */
    private Integer landingId;

    /**
     * 年份
     */
    private Integer year;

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
}
