/*
 * Describes a visit group: its name, number, industry, questions and region. Each region level is
 * held as an id plus a name. equals and hashCode ignore the fields of BaseVO.
 */
package com.quavirel.web.modules.visit.vo;

import com.quavirel.web.common.vo.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参观团
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebVisitGroupVO extends BaseVO {

    private Integer id;

    private String name;

    private Integer number;

    private String industry;

    /**
     * The questions are untyped objects here, unlike the typed question lists of the registration
     * VOs.
     */
    private List<Object> question;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;
}
