/*
 * Looks up media types: findPage and findList both use queryWrapper, so they apply the same
 * optional name and online filters and the same newest-first order by createTime.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.WebTypeDao;
import com.quavirel.web.basic.entity.WebType;
import com.quavirel.web.basic.service.WebTypeService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 媒体类型表 服务实现类
 */
@Service("webTypeService")
public class WebTypeServiceImpl extends ServiceImpl<WebTypeDao, WebType> implements WebTypeService {

    @Override
    public Page<WebType> findPage(WebType webType) {
        // A null pageNum or pageSize throws NullPointerException when it is unboxed for the Page
        // constructor.
        return page(new Page<>(webType.getPageNum(), webType.getPageSize()), queryWrapper(webType));
    }

    @Override
    public List<WebType> findList(WebType webType) {
        return list(queryWrapper(webType));
    }

    private LambdaQueryWrapper<WebType> queryWrapper(WebType webType) {
        // Each condition is added only when its input is set: a blank name skips the LIKE and a
        // null isOnline skips the equality check. So isOnline false still narrows the result to
        // offline rows, while null returns both.
        return new LambdaQueryWrapper<WebType>()
                .like(StringUtils.isNotBlank(webType.getName()), WebType::getName, webType.getName())
                .eq(webType.getIsOnline() != null, WebType::getIsOnline, webType.getIsOnline())
                .orderByDesc(WebType::getCreateTime);
    }
}
