/*
 * Reads and updates the single role link of an admin user. findRoleIdByUserId builds on
 * findByUserId, and updateByUserId rewrites the rows that match a user id.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.WebAdminUserRoleDao;
import com.quavirel.basic.entity.WebAdminUserRole;
import com.quavirel.basic.service.WebAdminUserRoleService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 用户关联角色
 * 服务实现类
 * </p>
 *
 */
@Service("webAdminUserRoleService")
public class WebAdminUserRoleServiceImpl extends ServiceImpl<WebAdminUserRoleDao, WebAdminUserRole> implements WebAdminUserRoleService {

    @Override
    public Integer findRoleIdByUserId(Integer userId) {
        WebAdminUserRole userRole = findByUserId(userId);
        // A null result means the user has no link row, so callers must treat null as having no
        // role.
        return userRole == null ? null : userRole.getRoleId();
    }

    @Override
    public WebAdminUserRole findByUserId(Integer userId) {
        LambdaQueryWrapper<WebAdminUserRole> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebAdminUserRole::getUserId, userId);
        List<WebAdminUserRole> list = list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            // When several rows exist for one user, the first one returned wins; no ordering is
            // applied, so which row that is depends on the database.
            return list.get(0);
        }
        return null;
    }

    @Override
    public Boolean updateByUserId(WebAdminUserRole userRole) {
        // 没有该用户的关联记录时返回 false，由调用方新增
        LambdaQueryWrapper<WebAdminUserRole> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebAdminUserRole::getUserId, userRole.getUserId());
        // Writes the fields set on userRole into every row of that user; update reports false when
        // no row matched, which is the signal for the caller to insert instead.
        return update(userRole, queryWrapper);
    }
}
