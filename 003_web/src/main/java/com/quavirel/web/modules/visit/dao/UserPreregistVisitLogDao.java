/*
 * MyBatis-Plus mapper giving inherited CRUD access to UserPreregistVisitLog rows, marked as a
 * Spring repository.
 */
package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.UserPreregistVisitLog;

import org.springframework.stereotype.Repository;

@Repository
public interface UserPreregistVisitLogDao extends BaseMapper<UserPreregistVisitLog> {

}
