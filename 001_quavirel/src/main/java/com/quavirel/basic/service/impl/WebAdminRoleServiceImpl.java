/*
 * Role queries on top of MyBatis-Plus's generic service; the one added method returns a single
 * page filtered by a partial name match.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.WebAdminRoleDao;
import com.quavirel.basic.entity.WebAdminRole;
import com.quavirel.basic.service.WebAdminRoleService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 角色
 * 服务实现类
 * </p>
 *
 */
@Service("webAdminRoleService")
public class WebAdminRoleServiceImpl extends ServiceImpl<WebAdminRoleDao, WebAdminRole> implements WebAdminRoleService {

    @Override
    public Page<WebAdminRole> findPage(WebAdminRole webAdminRole) {
        // 角色名称模糊查询，未传则查全部
        LambdaQueryWrapper<WebAdminRole> queryWrapper = new LambdaQueryWrapper<>();
        // The boolean first argument drops the LIKE when the name is null, empty or blank;
        // otherwise it matches anywhere in the name, e.g. "adm" finds "admin".
        queryWrapper.like(StringUtils.isNotBlank(webAdminRole.getName()), WebAdminRole::getName, webAdminRole.getName());
        // Both paging values must be non-null, since Page takes them as primitive longs.
        return page(new Page<>(webAdminRole.getPageNum(), webAdminRole.getPageSize()), queryWrapper);
    }
}
