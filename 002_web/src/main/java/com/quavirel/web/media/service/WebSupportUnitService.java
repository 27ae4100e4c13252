/*
 * Service contract for WebSupportUnit adding two filtered queries driven by the passed entity:
 * findList returns every match, findPage one page of them.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebSupportUnit;

import java.util.List;

public interface WebSupportUnitService extends IService<WebSupportUnit> {

    List<WebSupportUnit> findList(WebSupportUnit webSupportUnit);

    Page<WebSupportUnit> findPage(WebSupportUnit webSupportUnit);
}
