package com.melritra.hive.dubbo.visit.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the hive system's visitor group (team), as it crosses Dubbo: the properties of the
 * web program's WebVisitGroup, which the callers copy by name; question is JSON text.
 */
@Data
public class TeamBusinessDTO implements Serializable {

    private Integer id;

    private String name;

    private Integer number;

    private String industry;

    private String createBy;

    private String question;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;
}
