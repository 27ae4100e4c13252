package com.quavirel.exhibitor.advert.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.advert.entity.AdvertImg;

/**
 * 广告图片(AdvertImg)表数据库访问层
 *
 */
public interface AdvertImgMapper extends BaseMapper<AdvertImg> {

}
