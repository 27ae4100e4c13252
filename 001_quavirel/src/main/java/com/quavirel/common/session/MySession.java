/*
 * Per-login state carrying the user id, role id, an admin flag and a list of permission paths.
 */
package com.quavirel.common.session;

import com.quavirel.basic.entity.WebAdminUser;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户会话（以 JSON 存于 Redis：login:admin:token:<token>）
 */
@Data
public class MySession implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Integer userId;

    /**
     * 角色id
     */
    private Integer roleId;

    /**
     * 是否超级管理员（角色id为1）
     */
    private Boolean admin;

    /**
     * 权限路径
     */
    private List<String> auths;

    /**
     * 由登录用户初始化会话
     */
    public static MySession initSession(WebAdminUser user) {
        // Only the user id is set here; roleId, admin and auths stay null until a caller fills
        // them.
        MySession session = new MySession();
        session.setUserId(user.getId());
        return session;
    }
}
