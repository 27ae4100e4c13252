/*
 * MyBatis-Plus mapper giving ShortCut the inherited BaseMapper CRUD methods.
 */
package com.quavirel.helper.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.helper.entity.ShortCut;

public interface ShortCutMapper extends BaseMapper<ShortCut> {

}
