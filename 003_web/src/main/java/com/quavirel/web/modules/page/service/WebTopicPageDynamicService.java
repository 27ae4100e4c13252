package com.quavirel.web.modules.page.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.page.entity.WebTopicPageDynamic;

import java.util.List;

/**
 * @description 专题网站-专题页-动态配置
 */
public interface WebTopicPageDynamicService extends IService<WebTopicPageDynamic> {

    /**
     * @description 根据展会编号及语言获取 专题页动态列表
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return List<WebTopicPageDynamic> 专题页动态列表
     */
    List<WebTopicPageDynamic> findByExhibitonId(Integer exhibitionId, int language);
}
