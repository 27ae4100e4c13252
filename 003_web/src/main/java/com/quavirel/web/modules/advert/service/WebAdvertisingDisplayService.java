package com.quavirel.web.modules.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDisplay;

import java.util.List;

/**
 * <p>
 * 广告展示表 服务类
 * </p>
 *
 */
public interface WebAdvertisingDisplayService extends IService<WebAdvertisingDisplay> {
    /**
     * <p>
     * 根据展示路径查詢广告
     * </p>
     *
     */
    List<WebAdvertisingDisplay> findByPosition(String showPosition);
}
