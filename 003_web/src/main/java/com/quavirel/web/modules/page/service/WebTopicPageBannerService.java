package com.quavirel.web.modules.page.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.page.entity.WebTopicPageBanner;

import java.util.List;

/**
 * @description 专题网站-专题页-banner配置
 */
public interface WebTopicPageBannerService extends IService<WebTopicPageBanner> {

    /**
     * @description 根据展会编号及语言获取 专题页banner列表
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return List<WebTopicPageBanner> 专题页banner列表
     */
    List<WebTopicPageBanner> findByExhibitonId(Integer exhibitionId, int language);
}
