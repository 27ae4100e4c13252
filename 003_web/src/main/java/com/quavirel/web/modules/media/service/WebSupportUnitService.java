package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebSupportUnit;

import java.util.List;

/**
 * 支撑单位Service
 */
public interface WebSupportUnitService extends IService<WebSupportUnit> {
    /**
     * 列出全部
     * @param webSupportUnit
     * @return
     */
    List<WebSupportUnit> findList(WebSupportUnit webSupportUnit);

    /**
     * 分页
     * @param webSupportUnit
     * @return
     */
    Page<WebSupportUnit> findPage(WebSupportUnit webSupportUnit);
}
