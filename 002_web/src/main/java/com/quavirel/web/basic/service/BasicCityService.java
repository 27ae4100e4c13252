/*
 * City service: the inherited CRUD plus a lookup of the cities whose pid equals a given parent id.
 */
package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.BasicCity;

import java.util.List;

/**
 * 服务类
 */
public interface BasicCityService extends IService<BasicCity> {

    List<BasicCity> findByParentId(Integer parentId);
}
