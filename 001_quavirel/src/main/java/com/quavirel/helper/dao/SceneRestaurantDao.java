/*
 * MyBatis-Plus mapper giving SceneRestaurant the inherited BaseMapper CRUD methods.
 */
package com.quavirel.helper.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.helper.entity.SceneRestaurant;

public interface SceneRestaurantDao extends BaseMapper<SceneRestaurant> {

}
