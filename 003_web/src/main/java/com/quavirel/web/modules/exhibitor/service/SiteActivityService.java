package com.quavirel.web.modules.exhibitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.exhibitor.entity.SiteActivity;

import java.util.List;

/**
 * <p>
 *  site_activity服务类
 * </p>
 *
 */
public interface SiteActivityService extends IService<SiteActivity> {

    /**
     * 根据展商ID 返回展商活动列表
     * @param exhibitorId
     * @return
     */
    List<SiteActivity> findByExhibitorId(Integer exhibitorId);
}
