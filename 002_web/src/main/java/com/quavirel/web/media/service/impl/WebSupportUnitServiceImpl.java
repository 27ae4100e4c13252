/*
 * Implements WebSupportUnitService with two queries sharing the same language, type and online
 * filters, newest first: findList returns all matches, while findPage also filters by name and
 * pages by the entity's own fields.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.media.dao.WebSupportUnitDao;
import com.quavirel.web.media.entity.WebSupportUnit;
import com.quavirel.web.media.service.WebSupportUnitService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webSupportUnitService")
public class WebSupportUnitServiceImpl extends ServiceImpl<WebSupportUnitDao, WebSupportUnit> implements WebSupportUnitService {

    @Override
    public List<WebSupportUnit> findList(WebSupportUnit webSupportUnit) {
        // Language and type conditions are skipped when null; a set language matches itself or
        // WebConstant.LANGUAGE_PUBLIC, so language 2 yields language IN (2, LANGUAGE_PUBLIC). Only
        // online units are returned.
        LambdaQueryWrapper<WebSupportUnit> queryWrapper = new LambdaQueryWrapper<WebSupportUnit>()
                .in(ObjectUtils.isNotEmpty(webSupportUnit.getLanguage()), WebSupportUnit::getLanguage, Arrays.asList(webSupportUnit.getLanguage(), WebConstant.LANGUAGE_PUBLIC))
                .eq(ObjectUtils.isNotEmpty(webSupportUnit.getType()), WebSupportUnit::getType, webSupportUnit.getType())
                .eq(WebSupportUnit::getIsOnline, true);

        queryWrapper.orderByDesc(WebSupportUnit::getCreateTime);

        // Unpaged, so every matching row is loaded in one list.
        return list(queryWrapper);
    }

    @Override
    public Page<WebSupportUnit> findPage(WebSupportUnit webSupportUnit) {
        // Same conditions as findList, plus a LIKE on name whenever the name is non-empty.
        LambdaQueryWrapper<WebSupportUnit> queryWrapper = new LambdaQueryWrapper<WebSupportUnit>()
                .in(ObjectUtils.isNotEmpty(webSupportUnit.getLanguage()), WebSupportUnit::getLanguage, Arrays.asList(webSupportUnit.getLanguage(), WebConstant.LANGUAGE_PUBLIC))
                .eq(ObjectUtils.isNotEmpty(webSupportUnit.getType()), WebSupportUnit::getType, webSupportUnit.getType())
                .eq(WebSupportUnit::getIsOnline, true)
                .like(StringUtils.isNotEmpty(webSupportUnit.getName()), WebSupportUnit::getName, webSupportUnit.getName());

        queryWrapper.orderByDesc(WebSupportUnit::getCreateTime);

        // Page number and size come from the same entity that carries the filters.
        return page(new Page(webSupportUnit.getPageNum(), webSupportUnit.getPageSize()), queryWrapper);
    }
}
