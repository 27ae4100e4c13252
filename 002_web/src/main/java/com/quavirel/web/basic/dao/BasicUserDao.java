package com.quavirel.web.basic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.basic.entity.BasicUser;

/**
 * 用户 dao层
 */
public interface BasicUserDao extends BaseMapper<BasicUser> {

}
