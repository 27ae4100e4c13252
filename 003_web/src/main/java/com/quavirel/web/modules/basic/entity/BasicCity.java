/*
 * City row tied to its province by pid; areas holds its districts and is marked exist = false, so
 * MyBatis-Plus neither selects nor writes it.
 */
package com.quavirel.web.modules.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.web.common.entity.BaseEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 城市
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BasicCity extends BaseEntity {

    private Integer id;

    /**
     * 所属省id
     */
    private Integer pid;

    /**
     * 城市名称
     */
    private String name;

    /**
     * 市级下的县区（非表字段）
     */
    @TableField(exist = false)
    private List<BasicArea> areas;
}
