/*
 * Maps a visit group row. autoResultMap makes FastjsonTypeHandler convert question on reads as
 * well as writes, and equality ignores BaseEntity fields.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.handlers.FastjsonTypeHandler;
import com.quavirel.web.common.entity.BaseEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参观团
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName(autoResultMap = true)
public class WebVisitGroup extends BaseEntity {

    /**
     * Generated key, set on the object after insert, so member rows can take it as groupId only
     * once the group is saved.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 团体名称（公司）
     */
    private String name;

    /**
     * 届数
     */
    private Integer number;

    /**
     * 行业
     */
    private String industry;

    /**
     * 创建人（手机号）
     */
    private String createBy;

    /**
     * 问卷
     */
    @TableField(typeHandler = FastjsonTypeHandler.class)
    private List<Object> question;

    /**
     * These region ids and names share names and types with VisitGroupDTO, so property copying
     * fills all eight fields.
     */
    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;

    /**
     * 车牌号
     */
    private String carNos;
}
