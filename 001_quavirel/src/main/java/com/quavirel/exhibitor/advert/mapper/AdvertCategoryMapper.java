package com.quavirel.exhibitor.advert.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.advert.entity.AdvertCategory;

/**
 * 广告类型(AdvertCategory)表数据库访问层
 *
 */
public interface AdvertCategoryMapper extends BaseMapper<AdvertCategory> {

}
