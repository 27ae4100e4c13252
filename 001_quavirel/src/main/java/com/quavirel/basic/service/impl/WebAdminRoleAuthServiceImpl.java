/*
 * Keeps the links between roles and permissions. roleAuthBind replaces every link of a role in one
 * transaction, and findAuthIdByRoleId reads back the permission ids linked to a role.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.WebAdminRoleAuthDao;
import com.quavirel.basic.entity.WebAdminRoleAuth;
import com.quavirel.basic.service.WebAdminRoleAuthService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 角色与权限
 * 服务实现类
 * </p>
 *
 */
@Service("webAdminRoleAuthService")
public class WebAdminRoleAuthServiceImpl extends ServiceImpl<WebAdminRoleAuthDao, WebAdminRoleAuth> implements WebAdminRoleAuthService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean roleAuthBind(Integer roleId, List<WebAdminRoleAuth> roleAuths) {
        // 先删除角色原有的权限，再保存本次绑定的权限（空集合即清空）
        remove(new LambdaQueryWrapper<WebAdminRoleAuth>().eq(WebAdminRoleAuth::getRoleId, roleId));
        if (CollectionUtils.isEmpty(roleAuths)) {
            return true;
        }
        // Entries are saved as passed in; this method does not set roleId on them, so each must
        // already carry the role id being bound.
        return saveBatch(roleAuths);
    }

    @Override
    public List<Integer> findAuthIdByRoleId(Integer roleId) {
        LambdaQueryWrapper<WebAdminRoleAuth> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebAdminRoleAuth::getRoleId, roleId);
        // Gives an empty list, not null, when the role has no links.
        return list(queryWrapper).stream().map(WebAdminRoleAuth::getAuthId).collect(Collectors.toList());
    }
}
