/*
 * Visitor registration row with identity, contact, company, location, payment and invitation data,
 * plus a questionnaire stored as JSON. autoResultMap on the table name makes MyBatis-Plus build a
 * result map, so the question type handler also runs when rows are read.
 */
package com.quavirel.invite.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.common.entity.BaseEntity;
import com.quavirel.web.common.mybatis.JsonArrayQuestionTypeHandler;
import com.quavirel.web.visit.entity.VisitRegistInfoQuestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 观众登记表
 * </p>
 */
@Data
@ApiModel("观众登记表")
@TableName(autoResultMap = true)
public class VisitRegistInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * userId is the registering user, and inviteUserId is the user who invited them.
     */
    @ApiModelProperty(value = "用户id")
    private Integer userId;

    @ApiModelProperty(value = "邀请人用户id")
    private Integer inviteUserId;

    @ApiModelProperty(value = "订单编号")
    private String orderSn;

    /**
     * Holds a pre-registration code. VisitRegistNoService.generator hands out such codes and
     * removes each one it returns, and it gives null once the codes run out.
     */
    @ApiModelProperty(value = "预登记编号")
    private String cardNo;

    @ApiModelProperty(value = "届数")
    private Integer numbers;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "职位")
    private String position;

    @ApiModelProperty(value = "证件号")
    private String identityCard;

    /**
     * Only code 1 (ID card) is documented, and this class does not validate other types.
     */
    @ApiModelProperty(value = "证件类型：1 身份证")
    private Integer identityCardType;

    @ApiModelProperty(value = "省份id")
    private Integer provinceId;

    @ApiModelProperty(value = "省份")
    private String province;

    @ApiModelProperty(value = "城市id")
    private Integer cityId;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "地区")
    private String area;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "来源")
    private String source;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "短信内容")
    private String smsContent;

    @ApiModelProperty(value = "短信状态")
    private String smsStatus;

    /**
     * deleted is an Integer flag rather than a Boolean, and the class carries no logic-delete
     * annotation on it.
     */
    @ApiModelProperty(value = "是否删除")
    private Integer deleted;

    /**
     * Id of the registration that signed this person up as a companion.
     */
    @ApiModelProperty(value = "代登记人（同行人所属登记）id")
    private Integer agentRegisterId;

    /**
     * orderSn and orderStatus together track payment, and only 0 (unpaid) and 1 (paid) are
     * documented.
     */
    @ApiModelProperty(value = "支付状态：0 未支付，1 已支付")
    private Integer orderStatus;

    @ApiModelProperty(value = "行业")
    private String industry;

    @ApiModelProperty(value = "性别")
    private Integer sex;

    @ApiModelProperty(value = "国家id")
    private Integer countryId;

    @ApiModelProperty(value = "国家")
    private String country;

    @ApiModelProperty(value = "地区id")
    private Integer areaId;

    @ApiModelProperty(value = "ip")
    private String ip;

    @ApiModelProperty(value = "终端：1 移动端，2 PC端")
    private Integer terminal;

    @ApiModelProperty(value = "是否多人")
    private Boolean hasMultiple;

    @ApiModelProperty(value = "展商邀请码")
    private String exhibitorInviteNo;

    @ApiModelProperty(value = "展商邀请人")
    private String exhibitorInviteUser;

    @ApiModelProperty(value = "预登记链接")
    private String preRegistUrl;

    @ApiModelProperty(value = "兑换码")
    private String redeemCode;

    /**
     * Written and read as a JSON array through JsonArrayQuestionTypeHandler. Without autoResultMap
     * on the class, the handler would take part only in writes.
     */
    @ApiModelProperty(value = "问卷")
    @TableField(typeHandler = JsonArrayQuestionTypeHandler.class)
    private List<VisitRegistInfoQuestion> question;

    @ApiModelProperty(value = "是否已同步蜂巢")
    private Boolean sync;
}
