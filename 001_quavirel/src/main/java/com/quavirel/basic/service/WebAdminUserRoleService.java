package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.WebAdminUserRole;

/**
 * <p>
 * 用户关联角色
 * 服务类
 * </p>
 *
 */
public interface WebAdminUserRoleService extends IService<WebAdminUserRole> {

    /**
     * 根据用户id 查询角色id
     *
     * @param userId 用户id
     * @return 角色id
     */
    Integer findRoleIdByUserId(Integer userId);

    /**
     * 根据用户id查询用户-角色对象
     *
     * @param userId 用户id
     * @return 用户-角色对象
     */
    WebAdminUserRole findByUserId(Integer userId);

    /**
     * 根据用户id修改用户-角色对象
     *
     * @param userRole 用户-角色对象
     * @return 修改是否成功
     */
    Boolean updateByUserId(WebAdminUserRole userRole);
}
