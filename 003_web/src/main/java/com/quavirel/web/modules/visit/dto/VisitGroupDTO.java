/*
 * Carries a visit group, its main contact and, optionally, its members; the group fields share
 * names and types with WebVisitGroup, and mobile, email, identityCard and sex match
 * WebVisitGroupUser.
 */
package com.quavirel.web.modules.visit.dto;

import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 参观团及其主联系人（蜂巢同步时另带成员列表）
 *
 */
@Data
public class VisitGroupDTO implements Serializable {

    private Integer id;

    /**
     * 团体名称
     */
    private String name;

    /**
     * 公司（新增时作团体名称）
     */
    private String company;

    private Integer number;

    private String industry;

    /**
     * Same List<Object> type as WebVisitGroup.question, which stores it as JSON, so the entries
     * pass through untyped.
     */
    private List<Object> question;

    /**
     * 主联系人
     */
    private String mobile;

    private String email;

    private String identityCard;

    private Integer sex;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;

    /**
     * 成员
     */
    private List<WebVisitGroupUser> visitGroupUserList;
}
