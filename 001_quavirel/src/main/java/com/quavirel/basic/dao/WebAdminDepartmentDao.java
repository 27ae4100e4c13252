package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.WebAdminDepartment;

/**
 * <p>
 * 部门
 * dao
 * </p>
 *
 */
public interface WebAdminDepartmentDao extends BaseMapper<WebAdminDepartment> {

}
