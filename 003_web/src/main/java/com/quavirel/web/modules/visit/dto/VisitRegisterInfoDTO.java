/*
 * Carries a visitor's pre-registration form; every field except special has a same-named,
 * same-typed field in VisitRegistInfo, so name-based copying fills the entity and leaves special
 * behind.
 */
package com.quavirel.web.modules.visit.dto;

import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 观众预登记提交信息（复制到观众登记与用户）
 *
 */
@Data
@ApiModel("观众预登记提交信息")
public class VisitRegisterInfoDTO implements Serializable {

    @ApiModelProperty("姓名")
    private String name;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("公司")
    private String company;

    @ApiModelProperty("部门")
    private String department;

    @ApiModelProperty("职位")
    private String position;

    @ApiModelProperty("行业")
    private String industry;

    @ApiModelProperty("证件号码")
    private String identityCard;

    @ApiModelProperty("证件类型（IdentityCardType）")
    private Integer identityCardType;

    @ApiModelProperty("性别")
    private Integer sex;

    /**
     * Each region id sits beside its display name (country, province, city, area), and the two
     * fields of a pair are set independently.
     */
    private Integer countryId;

    private String country;

    private Integer provinceId;

    private String province;

    private Integer cityId;

    private String city;

    private Integer areaId;

    private String area;

    private String address;

    @ApiModelProperty("终端：1 移动端，2 PC端")
    private Integer terminal;

    @ApiModelProperty("来源")
    private String source;

    @ApiModelProperty("预登记链接")
    private String preRegistUrl;

    /**
     * Same element type as VisitRegistInfo.question, so the list can be handed over unchanged.
     */
    @ApiModelProperty("问卷")
    private List<VisitRegistInfoQuestion> question;

    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    @ApiModelProperty("是否特殊链接（免费）")
    private Boolean special;
}
