/*
 * Province row whose citys list, ignored by MyBatis-Plus mapping, holds its cities, each carrying
 * its own districts.
 */
package com.quavirel.web.modules.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.web.common.entity.BaseEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 省
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BasicProvince extends BaseEntity {

    private Integer id;

    /**
     * 省名称
     */
    private String name;

    /**
     * 省级下的市级（非表字段）
     */
    @TableField(exist = false)
    private List<BasicCity> citys;
}
