package com.quavirel.web.modules.page.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.page.entity.WebTopicPageHighlight;

import java.util.List;

/**
 * @description 专题网站-专题页-亮点配置
 */
public interface WebTopicPageHighlightService extends IService<WebTopicPageHighlight> {


    /**
     * @description 根据展会编号获取 专题页亮点列表
     * @param exhibitionId 展会编号
     * @return List<WebTopicPageHighlight> 专题页亮点列表
     */
    List<WebTopicPageHighlight> findByExhibitonId(Integer exhibitionId);

    /**
     * @description 根据展会编号及语言获取 亮点 分页
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return Page<WebTopicPageHighlight> 亮点 分页
     */
    Page<WebTopicPageHighlight> findPageByExhibitonId(Integer exhibitionId, int language);
}
