/*
 * Builds one MyBatis-Plus query that returns the online banners of an exhibition. Rows may be in
 * the requested language or in the shared public language, and they come back sorted by their
 * order column. An exhibition with no such rows yields an empty list.
 */
package com.quavirel.web.modules.page.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.page.dao.WebTopicPageBannerDao;
import com.quavirel.web.modules.page.entity.WebTopicPageBanner;
import com.quavirel.web.modules.page.service.WebTopicPageBannerService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description 专题网站-专题页-banner配置
 */
@Service("webTopicPageBannerService")
public class WebTopicPageBannerServiceImpl extends ServiceImpl<WebTopicPageBannerDao, WebTopicPageBanner> implements WebTopicPageBannerService {


    /**
     * 根据展会编号及语言获取 专题页banner列表
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return 专题页banner列表
     */
    @Override
    public List<WebTopicPageBanner> findByExhibitonId(Integer exhibitionId, int language){
        // The IN list mixes the caller's language with the public constant. For example, language
        // 1 matches rows tagged 1 and rows tagged with the public value, but no row of another
        // language.
        LambdaQueryWrapper<WebTopicPageBanner> queryWrapper = new LambdaQueryWrapper<>();
        // 指定语言和公共发布的
        queryWrapper.in(WebTopicPageBanner::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));
        //查询上架的
        queryWrapper.eq(WebTopicPageBanner::getIsOnline, true);
        // The wrapper joins every condition with AND, so a row must match language, online flag
        // and exhibition id together.
        queryWrapper.eq(WebTopicPageBanner::getExhibitionId, exhibitionId);
        // 排序
        queryWrapper.orderByAsc(WebTopicPageBanner::getOrderBy);
        // Rows with equal order values come back in no fixed order, so a stable display needs
        // distinct order values.
        return list(queryWrapper);
    }
}
