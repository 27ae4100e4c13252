/*
 * Holds company registration details as a document in the company_info MongoDB collection. Each
 * field is bound to a snake_case key through CollectionField. The document id comes from
 * BaseModelID.
 */
package com.quavirel.web.modules.visit.entity;

import com.anwen.mongo.annotation.collection.CollectionField;
import com.anwen.mongo.annotation.collection.CollectionName;
import com.anwen.mongo.model.BaseModelID;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, and callSuper = false leaves BaseModelID's fields out of equals and
 * hashCode. Two documents with different ids but the same company fields therefore compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@CollectionName("company_info")
public class CompanyInfo extends BaseModelID implements Serializable {

    /**
     * 大数据的观众id
     */
    @CollectionField("company_id")
    private Long companyId;

    /**
     * 类型 0个人、1企业
     */
    @CollectionField("company_type")
    private Integer companyType;

    /**
     * 登记状况
     */
    @CollectionField("reg_status")
    private String regStatus;

    /**
     * 注册资本
     */
    @CollectionField("reg_capital")
    private String regCapital;

    /**
     * 类别：1 企业 2 事业单位 3社会组织 个体工商户
     */
    @CollectionField("type")
    private Integer type;

    /**
     * 法人
     */
    @CollectionField("legal_person_name")
    private String legalPersonName;

    /**
     * 工商注册号
     */
    @CollectionField("reg_number")
    private String regNumber;

    /**
     * 统一社会信用代码
     */
    @CollectionField("credit_code")
    private String creditCode;

    /**
     * 组织机构代码
     */
    @CollectionField("org_number")
    private String orgNumber;

    /**
     * 成立时间
     */
    @CollectionField("estiblish_time")
    private LocalDateTime estiblishTime;

    /**
     * 单位名称
     */
    @CollectionField("name")
    private String name;

    /**
     * 8位基本号
     */
    @CollectionField("base")
    private String base;

    /**
     * 序号
     */
    @CollectionField("order")
    private Integer order;
}
