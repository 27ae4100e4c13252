/*
 * Admin user search and credentials: a paged search by username and name, login by matching the
 * username together with a hashed password, and a password change that first checks the old
 * password. Login and modifyPasswd both hash with hutool's SecureUtil.md5 before comparing with or
 * writing the stored value.
 */
package com.quavirel.basic.service.impl;

import cn.hutool.crypto.SecureUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.WebAdminUserDao;
import com.quavirel.basic.entity.WebAdminUser;
import com.quavirel.basic.service.WebAdminUserService;
import com.quavirel.common.utils.EntityDateUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 用户
 * 服务实现类
 * </p>
 *
 */
@Service("webAdminUserService")
public class WebAdminUserServiceImpl extends ServiceImpl<WebAdminUserDao, WebAdminUser> implements WebAdminUserService {

    @Override
    public Page<WebAdminUser> findPage(WebAdminUser webAdminUser) {
        // 用户名、姓名模糊查询，未传则查全部
        LambdaQueryWrapper<WebAdminUser> queryWrapper = new LambdaQueryWrapper<>();
        // Two optional filters joined with AND; e.g. username "li" with a blank name gives only
        // username LIKE '%li%'.
        queryWrapper.like(StringUtils.isNotBlank(webAdminUser.getUsername()), WebAdminUser::getUsername, webAdminUser.getUsername())
                .like(StringUtils.isNotBlank(webAdminUser.getName()), WebAdminUser::getName, webAdminUser.getName());
        // Both paging values must be non-null, since they are unboxed into the long arguments of
        // Page.
        return page(new Page<>(webAdminUser.getPageNum(), webAdminUser.getPageSize()), queryWrapper);
    }

    @Override
    public WebAdminUser login(WebAdminUser user) {
        // 库中密码为 md5(客户端所传密码)，与新增、重置密码一致
        LambdaQueryWrapper<WebAdminUser> queryWrapper = new LambdaQueryWrapper<>();
        // Username and hash must both match in one query; when nothing matches, the method returns
        // null rather than throwing.
        queryWrapper.eq(WebAdminUser::getUsername, user.getUsername())
                .eq(WebAdminUser::getPassword, SecureUtil.md5(user.getPassword()));
        List<WebAdminUser> list = list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            // If more than one row matches, the first one returned is used.
            return list.get(0);
        }
        return null;
    }

    /**
     * @param user 用户id 与新密码
     * @param password 原密码（控制器传入的是原密码）
     */
    @Override
    public Boolean modifyPasswd(WebAdminUser user, String password) {
        // The stored row supplies the hash that the old password is checked against; an unknown id
        // returns false.
        WebAdminUser old = getById(user.getId());
        // 原密码不符则不修改
        if (old == null || !SecureUtil.md5(password).equals(old.getPassword())) {
            return false;
        }
        // A fresh entity holding only the id and the new hash, so updateById leaves the name,
        // department and other columns as they are.
        WebAdminUser update = new WebAdminUser();
        update.setId(user.getId());
        update.setPassword(SecureUtil.md5(user.getPassword()));
        // Sets the update audit fields before saving; what it fills is decided in EntityDateUtil.
        EntityDateUtil.supplementUpdate(update);
        return updateById(update);
    }
}
