package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.entity.IndexBanner;
import com.quavirel.web.meeting.mapper.IndexBannerMapper;
import com.quavirel.web.meeting.service.IndexBannerService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 首页banner配置信息表 服务实现类
 * </p>
 *
 */
@Service
public class IndexBannerServiceImpl extends ServiceImpl<IndexBannerMapper, IndexBanner> implements IndexBannerService {

}
