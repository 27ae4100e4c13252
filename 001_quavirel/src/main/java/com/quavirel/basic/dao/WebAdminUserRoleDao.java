package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.WebAdminUserRole;

/**
 * <p>
 * 用户关联角色
 * dao
 * </p>
 *
 */
public interface WebAdminUserRoleDao extends BaseMapper<WebAdminUserRole> {

}
