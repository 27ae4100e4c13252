package com.quavirel.web.modules.advert.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 广告展示 VO
 */
@Data
public class WebAdvertisingDisplayVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 展示位置
     */
    private String showPosition;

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
     * 网站
     */
    private String website;
}
