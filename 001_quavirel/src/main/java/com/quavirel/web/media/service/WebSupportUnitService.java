/*
 * Service contract adding findPage to IService for WebSupportUnit, with criteria passed as one
 * entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebSupportUnit;

public interface WebSupportUnitService extends IService<WebSupportUnit> {

    Page<WebSupportUnit> findPage(WebSupportUnit webSupportUnit);

}
