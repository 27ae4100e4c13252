package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.IndexBanner;

/**
 * <p>
 * 首页Banner 服务类
 * </p>
 */
public interface IndexBannerService extends IService<IndexBanner> {

}
