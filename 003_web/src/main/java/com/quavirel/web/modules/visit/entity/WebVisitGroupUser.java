/*
 * Maps one visit group member row; master marks the main contact, and groupId ties the member to a
 * WebVisitGroup. Equality ignores BaseEntity fields.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参观团成员
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebVisitGroupUser extends BaseEntity {

    /**
     * Generated key, written back after insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 参观团id
     */
    private Integer groupId;

    private String name;

    private String mobile;

    private String email;

    private String identityCard;

    private String company;

    private String industry;

    /**
     * Integer code, the same type as sex in VisitGroupDTO.
     */
    private Integer sex;

    /**
     * 是否主联系人
     */
    private Boolean master;

    /**
     * 届数
     */
    private Integer number;

    /**
     * 证件编号
     */
    private String cardNo;

    /**
     * 电子入场码
     */
    private String qrCodeUrl;

    /**
     * 公众号 openId
     */
    private String openId;

    /**
     * 是否已同步蜂巢
     */
    private Boolean sync;

    /**
     * The eight region fields match WebVisitGroup and VisitGroupDTO in name and type, so a member
     * can copy the group's region directly.
     */
    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;
}
