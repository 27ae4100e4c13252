package com.quavirel.web.modules.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDetail;

import java.util.List;

/**
 * <p>
 * 广告详情表 服务类
 * </p>
 *
 */
public interface WebAdvertisingDetailService extends IService<WebAdvertisingDetail> {
    /**
     * <p>
     * 根据类型查詢广告
     * </p>
     *
     */
    List<WebAdvertisingDetail> findByTypeId(Integer typeId);
}
