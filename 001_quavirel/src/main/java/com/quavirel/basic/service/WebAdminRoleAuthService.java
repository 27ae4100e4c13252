package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.WebAdminRoleAuth;

import java.util.List;

/**
 * <p>
 * 角色与权限
 * 服务类
 * </p>
 *
 */
public interface WebAdminRoleAuthService extends IService<WebAdminRoleAuth> {

    /**
     * 自定义 角色与权限关联操作
     *
     * @param roleId 角色id
     * @param roleAuths 权限id集合
     * @return 绑定是否成功
     */
    Boolean roleAuthBind(Integer roleId, List<WebAdminRoleAuth> roleAuths);

    /**
     * 根据角色id 查询权限id
     *
     * @param roleId 角色id
     * @return 权限id列表
     */
    List<Integer> findAuthIdByRoleId(Integer roleId);
}
