/*
 * Turns a WebBoothReserve used as a search form into a paged, newest-first query via ServiceImpl's
 * page method over WebBoothReserveDao. Each supplied filter adds one AND-ed condition; blank
 * strings and a null isContact add nothing, so an empty form pages all rows.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebBoothReserveDao;
import com.quavirel.web.media.entity.WebBoothReserve;
import com.quavirel.web.media.service.WebBoothReserveService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webBoothReserveService")
public class WebBoothReserveServiceImpl extends ServiceImpl<WebBoothReserveDao, WebBoothReserve> implements WebBoothReserveService {

    @Override
    public Page<WebBoothReserve> findPage(WebBoothReserve webBoothReserve) {
        LambdaQueryWrapper<WebBoothReserve> queryWrapper = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(webBoothReserve.getSearchKey())) {
            // Wrapping the two likes in and() puts them in parentheses, so the OR cannot escape:
            // searchKey "abc" with isContact 1 yields (company LIKE '%abc%' OR contact LIKE
            // '%abc%') AND is_contact = 1 rather than letting any contact match bypass the
            // isContact filter.
            queryWrapper.and(condition ->
                    condition.like(WebBoothReserve::getCompany, webBoothReserve.getSearchKey()).or()
                            .like(WebBoothReserve::getContact, webBoothReserve.getSearchKey())
            );
        }

        // This company filter is AND-ed with the search key group, so both must match when both
        // are given.
        if (StringUtils.isNotBlank(webBoothReserve.getCompany())) {
            queryWrapper.like(WebBoothReserve::getCompany, webBoothReserve.getCompany());
        }
        if (StringUtils.isNotBlank(webBoothReserve.getSource())) {
            queryWrapper.like(WebBoothReserve::getSource, webBoothReserve.getSource());
        }
        // Any non-null value, including zero, becomes an exact match on isContact.
        if (webBoothReserve.getIsContact() != null) {
            queryWrapper.eq(WebBoothReserve::getIsContact, webBoothReserve.getIsContact());
        }
        queryWrapper.orderByDesc(WebBoothReserve::getCreateTime);

        return page(new Page<>(webBoothReserve.getPageNum(), webBoothReserve.getPageSize()), queryWrapper);
    }
}
