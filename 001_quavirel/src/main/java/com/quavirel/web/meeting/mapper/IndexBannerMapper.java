package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.IndexBanner;

/**
 * <p>
 * 首页Banner Mapper 接口
 * </p>
 */
public interface IndexBannerMapper extends BaseMapper<IndexBanner> {

}
