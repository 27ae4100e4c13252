/*
 * Queries support units that are online, limited to the caller's language plus the shared public
 * language and, optionally, to one type, newest first. findList returns every match. findPage adds
 * a name filter and pages using the pageNum and pageSize carried on the same criteria object.
 */
package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.media.dao.WebSupportUnitDao;
import com.quavirel.web.modules.media.entity.WebSupportUnit;
import com.quavirel.web.modules.media.service.WebSupportUnitService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 支持单位 服务实现类
 * </p>
 */
@Service("webSupportUnitService")
public class WebSupportUnitServiceImpl extends ServiceImpl<WebSupportUnitDao, WebSupportUnit> implements WebSupportUnitService {

    @Override
    public List<WebSupportUnit> findList(WebSupportUnit webSupportUnit) {
        LambdaQueryWrapper<WebSupportUnit> queryWrapper = new LambdaQueryWrapper<>();
        // When a language is set, the IN list holds that language together with
        // WebConstant.LANGUAGE_PUBLIC, so public rows appear under every language; with no
        // language, no language condition is added at all. The criteria object itself must not be
        // null, since its getters are called unconditionally.
        queryWrapper.in(ObjectUtils.isNotEmpty(webSupportUnit.getLanguage()), WebSupportUnit::getLanguage
                , Arrays.asList(webSupportUnit.getLanguage(), WebConstant.LANGUAGE_PUBLIC));
        queryWrapper.eq(ObjectUtils.isNotEmpty(webSupportUnit.getType()), WebSupportUnit::getType, webSupportUnit.getType());
        // Offline rows are always excluded, whatever the criteria hold.
        queryWrapper.eq(WebSupportUnit::getIsOnline, true);
        queryWrapper.orderByDesc(WebSupportUnit::getCreateTime);
        return this.list(queryWrapper);
    }

    @Override
    public Page<WebSupportUnit> findPage(WebSupportUnit webSupportUnit) {
        LambdaQueryWrapper<WebSupportUnit> queryWrapper = new LambdaQueryWrapper<>();
        //语言为本语言 + 公共语言
        queryWrapper.in(ObjectUtils.isNotEmpty(webSupportUnit.getLanguage()), WebSupportUnit::getLanguage
                , Arrays.asList(webSupportUnit.getLanguage(), WebConstant.LANGUAGE_PUBLIC));
        queryWrapper.eq(ObjectUtils.isNotEmpty(webSupportUnit.getType()), WebSupportUnit::getType, webSupportUnit.getType());
        queryWrapper.eq(WebSupportUnit::getIsOnline, true);
        // LIKE wraps the name in wildcards on both sides, so "lab" matches any name containing it;
        // an empty or null name skips the condition.
        queryWrapper.like(StringUtils.isNotEmpty(webSupportUnit.getName()), WebSupportUnit::getName, webSupportUnit.getName());
        queryWrapper.orderByDesc(WebSupportUnit::getCreateTime);
        return (Page<WebSupportUnit>) this.page(new Page<>(webSupportUnit.getPageNum(), webSupportUnit.getPageSize())
                , queryWrapper);
    }
}
