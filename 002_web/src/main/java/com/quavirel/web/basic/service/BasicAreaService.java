/*
 * Area service: the inherited CRUD plus a lookup of the areas whose pid equals a given parent id.
 */
package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.BasicArea;

import java.util.List;

/**
 * 服务类
 */
public interface BasicAreaService extends IService<BasicArea> {

    List<BasicArea> findByParentId(Integer parentId);
}
