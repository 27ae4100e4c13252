/*
 * Fetches the online dynamic entries of one exhibition for the requested language plus the public
 * language, sorted ascending by their order column. It follows the same single-query pattern as
 * the banner and exhibitor services, and an exhibition without matching rows yields an empty list.
 */
package com.quavirel.web.modules.page.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.page.dao.WebTopicPageDynamicDao;
import com.quavirel.web.modules.page.entity.WebTopicPageDynamic;
import com.quavirel.web.modules.page.service.WebTopicPageDynamicService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description 专题网站-专题页-动态配置
 */
@Service("webTopicPageDynamicService")
public class WebTopicPageDynamicServiceImpl extends ServiceImpl<WebTopicPageDynamicDao, WebTopicPageDynamic> implements WebTopicPageDynamicService {


    /**
     * 根据展会编号及语言获取 专题页动态列表
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return 专题页动态列表
     */
    @Override
    public List<WebTopicPageDynamic> findByExhibitonId(Integer exhibitionId, int language){

        // If language equals the public constant, the IN list holds that value twice. SQL treats
        // this as one value, so only public rows match.
        LambdaQueryWrapper<WebTopicPageDynamic> queryWrapper = new LambdaQueryWrapper<>();
        // 指定语言和公共发布的
        queryWrapper.in(WebTopicPageDynamic::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));

        //查询上架的
        queryWrapper.eq(WebTopicPageDynamic::getIsOnline, true);
        // This AND condition limits the result to one exhibition. A null exhibitionId binds a null
        // parameter that SQL equality never matches, so the list comes back empty.
        queryWrapper.eq(WebTopicPageDynamic::getExhibitionId, exhibitionId);
        // 排序
        queryWrapper.orderByAsc(WebTopicPageDynamic::getOrderBy);

        // list runs the whole wrapper as one select with no paging, so every matching dynamic row
        // is loaded at once.
        return list(queryWrapper);
    }
}
