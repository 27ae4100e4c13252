package com.quavirel.web.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.landing.entity.WebLandingPageVideo;

/**
 * <p>
 * 着陆页视频 Mapper 接口
 * </p>
 */
public interface WebLandingPageVideoDao extends BaseMapper<WebLandingPageVideo> {

}
