package com.quavirel.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.basic.entity.WebAdminUser;

/**
 * <p>
 * 用户
 * dao
 * </p>
 *
 */
public interface WebAdminUserDao extends BaseMapper<WebAdminUser> {

}
