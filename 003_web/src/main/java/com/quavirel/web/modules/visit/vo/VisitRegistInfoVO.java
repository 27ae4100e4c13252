/*
 * Carries one visitor registration on the web side. It holds the person and identity document, and
 * the region at four levels. It also holds the order number and state, the SMS state and content,
 * and the answers, plus flags for pre-registration and the company WeChat link. Because of
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore those of
 * BaseVO.
 */
package com.quavirel.web.modules.visit.vo;

import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 观众登记
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("观众登记")
public class VisitRegistInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer userId;

    private Integer inviteUserId;

    /**
     * Set when the registration was made through an agent; the other id fields link the
     * registering user and the inviting user.
     */
    private Integer agentRegisterId;

    /**
     * The order number and its status travel together; this class gives no meaning to the status
     * values.
     */
    private String orderSn;

    private Integer orderStatus;

    private String cardNo;

    private Integer numbers;

    private String name;

    private String mobile;

    private String email;

    private String company;

    private String department;

    private String position;

    private String industry;

    /**
     * The identity document number; the kind of document sits in identityCardType as an integer.
     */
    private String identityCard;

    private Integer identityCardType;

    private Integer sex;

    /**
     * Each region level, from country down to area, is held twice, as an id and as its name, and
     * nothing here keeps the two in step.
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

    private String source;

    private String smsStatus;

    private Boolean hasMultiple;

    /**
     * The pre-registration URL and the redeem code are plain strings filled by whoever builds this
     * VO.
     */
    private String preRegistUrl;

    private String redeemCode;

    private List<VisitRegistInfoQuestion> question;

    private LocalDateTime createTime;

    @ApiModelProperty("是否预登记成功")
    private Boolean isPreSuccess;

    @ApiModelProperty("邀请的同行人数")
    private Integer inviteCount;

    @ApiModelProperty("是否已添加企业微信")
    private Boolean isBindCompanyWechat;

    /**
     * 短信内容
     */
    private String smsContent;
}
