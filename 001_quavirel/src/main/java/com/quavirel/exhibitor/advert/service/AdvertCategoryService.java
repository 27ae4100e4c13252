package com.quavirel.exhibitor.advert.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.advert.entity.AdvertCategory;

/**
 * 广告类型(AdvertCategory)表服务接口
 */
public interface AdvertCategoryService extends IService<AdvertCategory> {
}
