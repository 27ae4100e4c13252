/*
 * Builds MyBatis-Plus lambda query conditions from the optional fields of a WebAdvertisingDetail
 * that acts as a filter, then runs them through the inherited ServiceImpl methods. findPage pages
 * the result by the request's pageNum and pageSize and sorts by sort ascending. findList returns
 * every match with the newest createTime first, and it is the only one of the two that accepts a
 * typeIds set. Each filter is added only when its field is present, and all present filters are
 * combined with AND.
 */
package com.quavirel.web.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.advert.dao.WebAdvertisingDetailDao;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.advert.service.WebAdvertisingDetailService;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webAdvertisingDetailService")
public class WebAdvertisingDetailServiceImpl extends ServiceImpl<WebAdvertisingDetailDao, WebAdvertisingDetail>
        implements WebAdvertisingDetailService {

    @Override
    public Page<WebAdvertisingDetail> findPage(WebAdvertisingDetail webAdvertisingDetail) {
        LambdaQueryWrapper<WebAdvertisingDetail> queryWrapper = new LambdaQueryWrapper<>();

        // The search key goes in its own and(...) group so that the OR between title and name
        // stays in parentheses. For key "abc" with isOnline true, the condition reads (title LIKE
        // '%abc%' OR name LIKE '%abc%') AND is_online = true. Blank keys such as "  " are skipped.
        // The argument itself must not be null, because this is its first dereference.
        if (StringUtils.isNotBlank(webAdvertisingDetail.getSearchKey())) {
            queryWrapper.and(query -> query.like(WebAdvertisingDetail::getTitle, webAdvertisingDetail.getSearchKey()).or()
                    .like(WebAdvertisingDetail::getName, webAdvertisingDetail.getSearchKey()));
        }

        // 标题模糊查询
        if (StringUtils.isNotBlank(webAdvertisingDetail.getTitle())) {
            queryWrapper.like(WebAdvertisingDetail::getTitle, webAdvertisingDetail.getTitle());
        }

        // 名称模糊查询
        if (StringUtils.isNotBlank(webAdvertisingDetail.getName())) {
            queryWrapper.like(WebAdvertisingDetail::getName, webAdvertisingDetail.getName());
        }

        // 是否上线
        if (webAdvertisingDetail.getIsOnline() != null) {
            queryWrapper.eq(WebAdvertisingDetail::getIsOnline, webAdvertisingDetail.getIsOnline());
        }

        // 创建者
        if (webAdvertisingDetail.getCreateBy() != null) {
            queryWrapper.eq(WebAdvertisingDetail::getCreateBy, webAdvertisingDetail.getCreateBy());
        }

        if (Objects.nonNull(webAdvertisingDetail.getTypeId())) {
            queryWrapper.eq(WebAdvertisingDetail::getTypeId, webAdvertisingDetail.getTypeId());
        }

        // Ascending by sort, so rows with lower sort values come first on each page.
        queryWrapper.orderByAsc(WebAdvertisingDetail::getSort);

        // Page number and size are taken from the filter object as given, and the matching rows
        // for that page come back inside the returned Page.
        return page(new Page<>(webAdvertisingDetail.getPageNum(), webAdvertisingDetail.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebAdvertisingDetail> findList(WebAdvertisingDetail webAdvertisingDetail) {
        LambdaQueryWrapper<WebAdvertisingDetail> queryWrapper = new LambdaQueryWrapper<>();

        if (StringUtils.isNotBlank(webAdvertisingDetail.getSearchKey())) {
            queryWrapper.and(query -> query.like(WebAdvertisingDetail::getTitle, webAdvertisingDetail.getSearchKey()).or()
                    .like(WebAdvertisingDetail::getName, webAdvertisingDetail.getSearchKey()));
        }

        // 标题模糊查询
        if (StringUtils.isNotBlank(webAdvertisingDetail.getTitle())) {
            queryWrapper.like(WebAdvertisingDetail::getTitle, webAdvertisingDetail.getTitle());
        }

        // 名称模糊查询
        if (StringUtils.isNotBlank(webAdvertisingDetail.getName())) {
            queryWrapper.like(WebAdvertisingDetail::getName, webAdvertisingDetail.getName());
        }

        // 是否上线
        if (webAdvertisingDetail.getIsOnline() != null) {
            queryWrapper.eq(WebAdvertisingDetail::getIsOnline, webAdvertisingDetail.getIsOnline());
        }

        // 创建者
        if (webAdvertisingDetail.getCreateBy() != null) {
            queryWrapper.eq(WebAdvertisingDetail::getCreateBy, webAdvertisingDetail.getCreateBy());
        }

        // 类型id
        if (webAdvertisingDetail.getTypeId() != null) {
            queryWrapper.eq(WebAdvertisingDetail::getTypeId, webAdvertisingDetail.getTypeId());
        }

        // 类型id集合
        if (!CollectionUtils.isEmpty(webAdvertisingDetail.getTypeIds())) {
            queryWrapper.in(WebAdvertisingDetail::getTypeId, webAdvertisingDetail.getTypeIds());
        }

        // There is no paging here, so the whole matching set is loaded, with the newest createTime
        // first, unlike the sort order of findPage.
        queryWrapper.orderByDesc(WebAdvertisingDetail::getCreateTime);

        return list(queryWrapper);
    }
}
