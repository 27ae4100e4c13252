/*
 * Returns the representative exhibitors shown on an exhibition's topic page. Only rows that are
 * online and tagged with the requested language or the public language are kept, and they are
 * ordered by their order column. The filtering matches the banner and dynamic services, so changes
 * to the language rule should stay consistent across them.
 */
package com.quavirel.web.modules.page.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.page.dao.WebTopicPageExhibitorsDao;
import com.quavirel.web.modules.page.entity.WebTopicPageExhibitors;
import com.quavirel.web.modules.page.service.WebTopicPageExhibitorsService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description 专题网站-专题页-代表展商配置
 */
@Service("webTopicPageExhibitorsService")
public class WebTopicPageExhibitorsServiceImpl extends ServiceImpl<WebTopicPageExhibitorsDao, WebTopicPageExhibitors> implements WebTopicPageExhibitorsService {


    /**
     * 根据展会编号及语言获取 专题页代表展商列表
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return 专题页代表展商列表
     */
    @Override
    public List<WebTopicPageExhibitors> findByExhibitonId(Integer exhibitionId, int language){
        // The language filter adds public rows to the requested language. For example, a request
        // for language 2 returns entries tagged 2 together with entries tagged public.
        LambdaQueryWrapper<WebTopicPageExhibitors> queryWrapper = new LambdaQueryWrapper<>();
        // 指定语言和公共发布的
        queryWrapper.in(WebTopicPageExhibitors::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));
        //查询上架的
        queryWrapper.eq(WebTopicPageExhibitors::getIsOnline, true);
        // The exhibition id is combined with the language and online conditions by AND, so rows
        // from other exhibitions never appear.
        queryWrapper.eq(WebTopicPageExhibitors::getExhibitionId, exhibitionId);
        // 排序
        queryWrapper.orderByAsc(WebTopicPageExhibitors::getOrderBy);
        // The whole filtered set is returned without a limit, unlike the highlight service, which
        // caps its result at six rows.
        return list(queryWrapper);
    }
}
