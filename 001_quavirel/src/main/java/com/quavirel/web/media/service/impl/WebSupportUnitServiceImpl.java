/*
 * Runs a filtered, newest-first paged query over supporting and organizing units through the
 * inherited MyBatis-Plus page method. Each filter in the passed entity is applied only when set,
 * and all of them are joined with AND, so an entity with nothing set pages through every unit.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebSupportUnitDao;
import com.quavirel.web.media.entity.WebSupportUnit;
import com.quavirel.web.media.service.WebSupportUnitService;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

/**
 * 支持、主办单位Service接口实现
 *
 */
@Service("webSupportUnitService")
public class WebSupportUnitServiceImpl extends ServiceImpl<WebSupportUnitDao, WebSupportUnit> implements WebSupportUnitService {

    @Override
    public Page<WebSupportUnit> findPage(WebSupportUnit webSupportUnit) {
        // Type, language and online flag match exactly, while name matches as a substring.
        // ObjectUtils.isNotEmpty drops null and empty-string values, so an empty name adds no
        // condition instead of matching blank names.
        LambdaQueryWrapper<WebSupportUnit> queryWrapper = new LambdaQueryWrapper<WebSupportUnit>()
                .eq(ObjectUtils.isNotEmpty(webSupportUnit.getType()), WebSupportUnit::getType, webSupportUnit.getType())
                .eq(ObjectUtils.isNotEmpty(webSupportUnit.getLanguage()), WebSupportUnit::getLanguage, webSupportUnit.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webSupportUnit.getIsOnline()), WebSupportUnit::getIsOnline, webSupportUnit.getIsOnline())
                .like(ObjectUtils.isNotEmpty(webSupportUnit.getName()), WebSupportUnit::getName, webSupportUnit.getName());
        // Sorting by creation time keeps the newest units on the first page.
        queryWrapper.orderByDesc(WebSupportUnit::getCreateTime);
        // Page number and size are read from the same entity as the filters.
        return page(new Page<>(webSupportUnit.getPageNum(), webSupportUnit.getPageSize()), queryWrapper);
    }

}
