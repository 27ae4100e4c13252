package com.quavirel.web.modules.advert.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 广告详情 VO
 */
@Data
public class WebAdvertisingDetailVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 广告类型id
     */
    private Integer typeId;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 标题
     */
    private String title;

    /**
     * 名称
     */
    private String name;
}
