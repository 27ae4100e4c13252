/*
 * Maps one visitor registration row for MyBatis-Plus and Swagger. autoResultMap lets the type
 * handler on the question column run on reads as well as writes, and unionid is kept out of SQL
 * entirely. Lombok equality ignores BaseEntity's fields because callSuper is false.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.mybatis.JsonArrayQuestionTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 观众登记表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("观众登记表")
@TableName(autoResultMap = true)
public class VisitRegistInfo extends BaseEntity {

    /**
     * Fixed serialization version, used if instances are Java-serialized, so field changes do not
     * alter the id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key, written back into the object after insert.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer userId;

    @ApiModelProperty("邀请人用户id")
    private Integer inviteUserId;

    /**
     * VisitPartnerDTO carries a same-named Integer, and name-based copying puts it here.
     */
    @ApiModelProperty("代登记人（同行人所属登记）id")
    private Integer agentRegisterId;

    @ApiModelProperty("订单编号")
    private String orderSn;

    /**
     * An Integer, so besides 0 and 1 a row may also hold null.
     */
    @ApiModelProperty("支付状态：0 未支付，1 已支付")
    private Integer orderStatus;

    @ApiModelProperty("证件编号")
    private String cardNo;

    @ApiModelProperty("届数")
    private Integer numbers;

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

    @ApiModelProperty("国家id")
    private Integer countryId;

    @ApiModelProperty("国家")
    private String country;

    @ApiModelProperty("省份id")
    private Integer provinceId;

    @ApiModelProperty("省份")
    private String province;

    @ApiModelProperty("城市id")
    private Integer cityId;

    @ApiModelProperty("城市")
    private String city;

    @ApiModelProperty("地区id")
    private Integer areaId;

    @ApiModelProperty("地区")
    private String area;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("ip")
    private String ip;

    @ApiModelProperty("终端：1 移动端，2 PC端")
    private Integer terminal;

    @ApiModelProperty("来源")
    private String source;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("短信状态")
    private String smsStatus;

    @ApiModelProperty("是否多人")
    private Boolean hasMultiple;

    @ApiModelProperty("展商邀请码")
    private String exhibitorInviteNo;

    @ApiModelProperty("展商邀请人")
    private String exhibitorInviteUser;

    @ApiModelProperty("预登记链接")
    private String preRegistUrl;

    @ApiModelProperty("兑换码")
    private String redeemCode;

    /**
     * Converted through JsonArrayQuestionTypeHandler. Without autoResultMap on the class, the
     * handler would apply only to writes, and reads would not use it to convert the column.
     */
    @ApiModelProperty("问卷")
    @TableField(typeHandler = JsonArrayQuestionTypeHandler.class)
    private List<VisitRegistInfoQuestion> question;

    /**
     * Boxed Boolean, so an unset row reads as null rather than false.
     */
    @ApiModelProperty("是否已同步蜂巢")
    private Boolean sync;

    /**
     * 短信内容
     */
    private String smsContent;

    /**
     * exist = false keeps this field out of insert, update and select SQL, so it stays null until
     * code sets it on the loaded object.
     */
    @ApiModelProperty("用户unionid（同步时查询，非表字段）")
    @TableField(exist = false)
    private String unionid;

    @ApiModelProperty("是否删除")
    private Integer deleted;
}
