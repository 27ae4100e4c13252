/*
 * Builds a paged, newest-first query over WebConfigPage rows and runs it through ServiceImpl's
 * page method backed by WebConfigPageDao.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebConfigPageDao;
import com.quavirel.web.media.entity.WebConfigPage;
import com.quavirel.web.media.service.WebConfigPageService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webConfigPageService")
public class WebConfigPageServiceImpl extends ServiceImpl<WebConfigPageDao, WebConfigPage> implements WebConfigPageService {

    @Override
    public Page<WebConfigPage> findPage(WebConfigPage webConfigPage) {
        LambdaQueryWrapper<WebConfigPage> queryWrapper = new LambdaQueryWrapper<>();

        if (StringUtils.isNotBlank(webConfigPage.getName())) {
            queryWrapper.like(WebConfigPage::getName, webConfigPage.getName());
        }
        // Both name and searchKey test the same name column and are AND-ed, so name "home" with
        // searchKey "page" matches only names containing both substrings.
        if (StringUtils.isNotBlank(webConfigPage.getSearchKey())) {
            queryWrapper.like(WebConfigPage::getName, webConfigPage.getSearchKey());
        }
        queryWrapper.orderByDesc(WebConfigPage::getCreateTime);
        return page(new Page<>(webConfigPage.getPageNum(), webConfigPage.getPageSize()), queryWrapper);
    }

}
