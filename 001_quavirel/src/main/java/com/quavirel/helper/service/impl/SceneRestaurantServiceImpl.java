/*
 * Registered as bean sceneRestaurantService, the name SceneRestaurantController injects by through
 * @Resource; all behaviour is ServiceImpl CRUD over SceneRestaurantDao.
 */
package com.quavirel.helper.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.helper.dao.SceneRestaurantDao;
import com.quavirel.helper.entity.SceneRestaurant;
import com.quavirel.helper.service.SceneRestaurantService;

import org.springframework.stereotype.Service;

@Service("sceneRestaurantService")
public class SceneRestaurantServiceImpl extends ServiceImpl<SceneRestaurantDao, SceneRestaurant> implements SceneRestaurantService {

}
