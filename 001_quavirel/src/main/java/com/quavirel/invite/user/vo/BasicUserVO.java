/*
 * User response view on top of BaseVO that combines the user's own columns with company,
 * department, position and points, none of which the user entity stores.
 */
package com.quavirel.invite.user.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 用户表
 * </p>
 */
@Data
@ApiModel("用户表")
public class BasicUserVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "微信unionid")
    private String unionid;

    @ApiModelProperty(value = "扩邀小程序openid")
    private String inviteOpenId;

    /**
     * company, department and position are not fields of the user entity, so the code that builds
     * this view must copy them from another source.
     */
    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "职位")
    private String position;

    /**
     * Points total as an Integer, separate from the entity's min and max points filter fields.
     */
    @ApiModelProperty(value = "积分")
    private Integer integral;

    /**
     * Same channel identifiers as the entity, and openId may carry either an openId or a unionid.
     */
    @ApiModelProperty(value = "微信 openId / unionid")
    private String openId;

    @ApiModelProperty(value = "公众号 openId")
    private String mpOpenId;

    @ApiModelProperty(value = "网站扫码 openId")
    private String webOpenId;

    @ApiModelProperty(value = "昵称")
    private String nickname;

    @ApiModelProperty(value = "头像地址")
    private String avatarUrl;

    @ApiModelProperty(value = "性别")
    private Integer sex;

    @ApiModelProperty(value = "国家")
    private String country;

    @ApiModelProperty(value = "省份")
    private String province;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "是否关注公众号")
    private Boolean subscribeFlag;

    @ApiModelProperty(value = "备注")
    private String remark;
}
