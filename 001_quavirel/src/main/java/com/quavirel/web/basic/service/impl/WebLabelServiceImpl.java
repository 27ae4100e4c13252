/*
 * Looks up labels: findPage and findList both use the wrapper built by queryWrapper, so paged and
 * unpaged results share the same name filter and newest-first order.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.WebLabelDao;
import com.quavirel.web.basic.entity.WebLabel;
import com.quavirel.web.basic.service.WebLabelService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 标签表 服务实现类
 */
@Service("webLabelService")
public class WebLabelServiceImpl extends ServiceImpl<WebLabelDao, WebLabel> implements WebLabelService {

    @Override
    public Page<WebLabel> findPage(WebLabel webLabel) {
        // pageNum and pageSize are unboxed into the long arguments of Page, so a null in either
        // throws NullPointerException before any query runs.
        return page(new Page<>(webLabel.getPageNum(), webLabel.getPageSize()), queryWrapper(webLabel));
    }

    @Override
    public List<WebLabel> findList(WebLabel webLabel) {
        return list(queryWrapper(webLabel));
    }

    private LambdaQueryWrapper<WebLabel> queryWrapper(WebLabel webLabel) {
        // The LIKE is added only for a non-blank name, so null, empty or whitespace input lists
        // every label; name "expo" becomes name LIKE '%expo%', sorted by createTime descending.
        return new LambdaQueryWrapper<WebLabel>()
                .like(StringUtils.isNotBlank(webLabel.getName()), WebLabel::getName, webLabel.getName())
                .orderByDesc(WebLabel::getCreateTime);
    }
}
