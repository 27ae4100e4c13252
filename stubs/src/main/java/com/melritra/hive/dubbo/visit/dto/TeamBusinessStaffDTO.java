package com.melritra.hive.dubbo.visit.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the hive system's group member, as it crosses Dubbo: the properties of the web
 * program's WebVisitGroupUser, which the callers copy by name, with the group's id as
 * teamBusinessId.
 */
@Data
public class TeamBusinessStaffDTO implements Serializable {

    private Integer id;

    private Integer teamBusinessId;

    private String name;

    private String mobile;

    private String email;

    private String identityCard;

    private String company;

    private String industry;

    private Integer sex;

    private Boolean master;

    private Integer number;

    private String cardNo;

    private String qrCodeUrl;

    private String openId;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;
}
