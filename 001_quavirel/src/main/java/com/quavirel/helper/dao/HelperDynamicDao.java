/*
 * MyBatis-Plus mapper giving HelperDynamic the inherited BaseMapper CRUD methods.
 */
package com.quavirel.helper.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.helper.entity.HelperDynamic;

public interface HelperDynamicDao extends BaseMapper<HelperDynamic> {

}
