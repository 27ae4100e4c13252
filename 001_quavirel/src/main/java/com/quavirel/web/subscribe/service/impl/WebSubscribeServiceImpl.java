/*
 * Answers paged subscription searches by turning the non-empty fields of a query entity into
 * MyBatis-Plus conditions and returning one page of matches, newest first.
 */
package com.quavirel.web.subscribe.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.subscribe.dao.WebSubscribeDao;
import com.quavirel.web.subscribe.entity.WebSubscribe;
import com.quavirel.web.subscribe.service.WebSubscribeService;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

/**
 * 订阅信息表
 *
 */
@Service("webSubscribeService")
public class WebSubscribeServiceImpl extends ServiceImpl<WebSubscribeDao, WebSubscribe> implements WebSubscribeService {

    @Override
    public Page<WebSubscribe> findPage(WebSubscribe subscribe) {
        // A condition is added only when its value is non-null and non-empty, so an empty query
        // returns every row. The email and search-key filters both do a LIKE on the email column
        // and are joined with AND, so when both are given, both must match.
        LambdaQueryWrapper<WebSubscribe> queryWrapper = new LambdaQueryWrapper<WebSubscribe>()
                .eq(ObjectUtils.isNotEmpty(subscribe.getLanguage()), WebSubscribe::getLanguage, subscribe.getLanguage())
                .like(ObjectUtils.isNotEmpty(subscribe.getEmail()), WebSubscribe::getEmail, subscribe.getEmail())
                .like(ObjectUtils.isNotEmpty(subscribe.getSearchKey()), WebSubscribe::getEmail, subscribe.getSearchKey());
        queryWrapper.orderByDesc(WebSubscribe::getCreateTime);
        // Page number and page size are taken straight from the query entity.
        return this.page(new Page<>(subscribe.getPageNum(), subscribe.getPageSize()), queryWrapper);
    }

}
