/*
 * Country row; provinces is a non-column list holding the next level, so country, province, city
 * and district nest into one tree.
 */
package com.quavirel.web.modules.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.web.common.entity.BaseEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 国家
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BasicCountry extends BaseEntity {

    private Integer id;

    /**
     * 国家名称
     */
    private String name;

    /**
     * 省级（非表字段）
     */
    @TableField(exist = false)
    private List<BasicProvince> provinces;
}
