package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.WebAdminRole;

/**
 * <p>
 * 角色
 * dao
 * </p>
 *
 */
public interface WebAdminRoleDao extends BaseMapper<WebAdminRole> {

}
