/*
 * Holds one companion's registration data; each of its nine fields has a same-named, same-typed
 * field in VisitRegistInfo, so a name-based property copy fills them.
 */
package com.quavirel.web.modules.visit.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 同行人信息（复制到观众登记）
 *
 */
@Data
@ApiModel("同行人")
public class VisitPartnerDTO implements Serializable {

    /**
     * Null unless the caller sets it; a name-based copy puts the same value into
     * VisitRegistInfo.agentRegisterId.
     */
    @ApiModelProperty("代登记人（登记）id")
    private Integer agentRegisterId;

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

    @ApiModelProperty("证件号码")
    private String identityCard;

    @ApiModelProperty("证件类型（IdentityCardType）")
    private Integer identityCardType;
}
