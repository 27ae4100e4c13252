/*
 * District or county row, tied to its city through pid and held in BasicCity.areas in the region
 * tree.
 */
package com.quavirel.web.modules.basic.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 区/县
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BasicArea extends BaseEntity {

    private Integer id;

    /**
     * 所属市id
     */
    private Integer pid;

    /**
     * 区县名称
     */
    private String name;
}
