package com.quavirel.web.modules.home.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.home.entity.HomeAdvert;

/**
 * <p>
 * 广告 Mapper 接口
 * </p>
 */
public interface HomeAdvertMapper extends BaseMapper<HomeAdvert> {

}
