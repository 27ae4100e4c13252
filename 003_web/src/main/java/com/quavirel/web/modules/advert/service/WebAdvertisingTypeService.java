package com.quavirel.web.modules.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.advert.entity.WebAdvertisingType;

import java.util.List;

/**
 * <p>
 * 广告类型表 服务类
 * </p>
 *
 */
public interface WebAdvertisingTypeService extends IService<WebAdvertisingType> {
    /**
     * <p>
     * 根据父节点查詢广告类型
     * </p>
     *
     */
    List<WebAdvertisingType> findByParentId(Integer parentId);

    /**
     * <p>
     * 广告类型集合
     * </p>
     *
     */
    List<WebAdvertisingType> findList(WebAdvertisingType webAdvertisingType);
}
