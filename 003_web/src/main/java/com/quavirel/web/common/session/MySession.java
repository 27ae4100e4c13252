/*
 * Holds the logged-in user's identity for a token. buildSession creates one through
 * refreshSession, so both copy the same fields: id, mobile, name, openId and unionid.
 */
package com.quavirel.web.common.session;

import com.quavirel.web.modules.basic.entity.BasicUser;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 用户会话（以JSON存于Redis：login:web:token:{token}）
 * </p>
 *
 */
@Data
public class MySession implements Serializable {

    private Integer userId;

    private String mobile;

    private String name;

    private String openId;

    private String unionid;

    /**
     * 现场登记兑换链接
     */
    private String redeemUrl;

    /**
     * 由用户建立会话
     */
    public static MySession buildSession(BasicUser basicUser) {
        MySession session = new MySession();
        refreshSession(session, basicUser);
        return session;
    }

    /**
     * 用户信息变更后刷新会话中的用户信息
     */
    public static void refreshSession(MySession session, BasicUser basicUser) {
        // redeemUrl is left untouched, so refreshing after a user change keeps any redemption link
        // already set.
        session.setUserId(basicUser.getId());
        session.setMobile(basicUser.getMobile());
        session.setName(basicUser.getName());
        session.setOpenId(basicUser.getOpenId());
        session.setUnionid(basicUser.getUnionid());
    }
}
