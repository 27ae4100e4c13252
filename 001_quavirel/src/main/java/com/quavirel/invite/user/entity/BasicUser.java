/*
 * User row holding contact data, WeChat identifiers for several channels and profile details, plus
 * non-column search inputs: a keyword, a visitor name, a points range, an id list and paging. The
 * same object is used both as the stored record and as a list filter.
 */
package com.quavirel.invite.user.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 用户表
 * </p>
 */
@Data
@ApiModel("用户表")
public class BasicUser extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    /**
     * unionid, inviteOpenId, openId, mpOpenId and webOpenId are separate strings, one for each
     * channel. By its description, openId may hold either an openId or a unionid.
     */
    @ApiModelProperty(value = "微信unionid")
    private String unionid;

    @ApiModelProperty(value = "扩邀小程序openid")
    private String inviteOpenId;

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

    /**
     * Every field from searchKey down is marked exist = false, so MyBatis-Plus leaves it out of
     * the insert, update and select SQL it generates.
     */
    @ApiModelProperty(value = "搜索关键字")
    @TableField(exist = false)
    private String searchKey;

    @ApiModelProperty(value = "观众姓名")
    @TableField(exist = false)
    private String visitName;

    @ApiModelProperty(value = "最大积分")
    @TableField(exist = false)
    private Integer maxIntegral;

    @ApiModelProperty(value = "最小积分")
    @TableField(exist = false)
    private Integer minIntegral;

    /**
     * Filters a query to a set of user ids and is not a column.
     */
    @ApiModelProperty(value = "用户id集合")
    @TableField(exist = false)
    private List<Integer> userIds;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
