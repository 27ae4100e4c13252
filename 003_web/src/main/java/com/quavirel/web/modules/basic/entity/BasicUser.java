/*
 * User row gathering one person's identities: mobile, several WeChat openIds for different entry
 * points, a unionid, and profile data such as nickname, avatar, sex and location.
 */
package com.quavirel.web.modules.basic.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BasicUser extends BaseEntity {

    /**
     * Assigned by database auto-increment, so leave it null on insert; MyBatis-Plus writes the
     * generated key back.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    private String mobile;

    private String name;

    /**
     * 微信 openId / unionid
     */
    private String openId;

    private String unionid;

    /**
     * 公众号 openId
     */
    private String mpOpenId;

    /**
     * 网站扫码 openId
     */
    private String webOpenId;

    private String nickname;

    private String avatarUrl;

    private Integer sex;

    private String country;

    private String province;

    private String city;

    private Boolean subscribeFlag;

    private String remark;

    /**
     * 扩邀小程序openid
     */
    private String inviteOpenId;
}
