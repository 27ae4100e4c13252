package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.WebAdminRoleAuth;

/**
 * <p>
 * 角色与权限
 * dao
 * </p>
 *
 */
public interface WebAdminRoleAuthDao extends BaseMapper<WebAdminRoleAuth> {

}
