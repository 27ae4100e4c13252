/*
 * Generic MyBatis-Plus data access for Advert rows, adding no custom queries.
 */
package com.quavirel.exhibitor.advert.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.advert.entity.Advert;

public interface AdvertMapper extends BaseMapper<Advert> {

}
