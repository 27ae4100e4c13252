package com.quavirel.web.modules.advert.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 广告类型
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebAdvertisingType extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 父类型id，0 或空为顶级
     */
    private Integer parentId;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 名称
     */
    private String name;

    /**
     * 英文名称
     */
    private String nameEn;
}
