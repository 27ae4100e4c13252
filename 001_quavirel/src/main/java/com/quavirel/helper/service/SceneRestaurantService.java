/*
 * Service contract for SceneRestaurant with only inherited IService CRUD methods.
 */
package com.quavirel.helper.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.helper.entity.SceneRestaurant;

public interface SceneRestaurantService extends IService<SceneRestaurant> {

}
