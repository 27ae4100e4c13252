package com.quavirel.web.modules.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.landing.entity.WebLandingPageVideo;

/**
 * <p>
 * 展会视频 Mapper 接口
 * </p>
 */
public interface WebLandingPageVideoDao extends BaseMapper<WebLandingPageVideo> {

}
