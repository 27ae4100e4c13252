package com.quavirel.web.modules.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.basic.entity.BasicUser;

/**
 * 用户
 */
public interface BasicUserDao extends BaseMapper<BasicUser> {


}
