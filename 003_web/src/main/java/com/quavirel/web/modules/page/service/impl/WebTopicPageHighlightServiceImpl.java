/*
 * Reads topic-page highlights for an exhibition in two ways: an unfiltered list of every highlight
 * row, and a first page of at most six online rows in the requested or public language. Both
 * queries sort ascending by the order column.
 */
package com.quavirel.web.modules.page.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.page.dao.WebTopicPageHighlightDao;
import com.quavirel.web.modules.page.entity.WebTopicPageHighlight;
import com.quavirel.web.modules.page.service.WebTopicPageHighlightService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description 专题网站-专题页-亮点配置
 */
@Service("webTopicPageHighlightService")
public class WebTopicPageHighlightServiceImpl extends ServiceImpl<WebTopicPageHighlightDao, WebTopicPageHighlight> implements WebTopicPageHighlightService {

    /**
     * 根据展会编号获取 专题页亮点列表
     * @param exhibitionId 展会编号
     * @return 专题页亮点列表
     */
    @Override
    public List<WebTopicPageHighlight> findByExhibitonId(Integer exhibitionId){

        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = new LambdaQueryWrapper<>();
        // Unlike the paged query, no language or online filter is applied here, so offline rows
        // and rows of every language are returned.
        queryWrapper.eq(WebTopicPageHighlight::getExhibitionId, exhibitionId);
        // 排序
        queryWrapper.orderByAsc(WebTopicPageHighlight::getOrderBy);
        // An exhibition with no highlights yields an empty list rather than null.
        return list(queryWrapper);
    }

    /**
     * Page number 0 falls under the library's rule that any current page of 1 or less starts at
     * offset 0, so this returns the first six matching rows. A separate count query runs first, so
     * the page's total counts every matching row, not just the six returned.
     */
    @Override
    public Page<WebTopicPageHighlight> findPageByExhibitonId(Integer exhibitionId, int language){

        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = new LambdaQueryWrapper<>();
        // 指定语言和公共发布的
        queryWrapper.in(WebTopicPageHighlight::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));
        //查询上架的
        queryWrapper.eq(WebTopicPageHighlight::getIsOnline, true);
        // The exhibition condition is added with AND after the language and online filters. The
        // page therefore holds only this exhibition's rows.
        queryWrapper.eq(WebTopicPageHighlight::getExhibitionId, exhibitionId);
        // 排序
        queryWrapper.orderByAsc(WebTopicPageHighlight::getOrderBy);
        // 只取前6条
        return page(new Page<>(0, 6), queryWrapper);
    }
}
