/*
 * Builds MyBatis-Plus lambda queries over ad display positions from the fields set on a
 * WebAdvertisingDisplay used as a filter, then runs them through the inherited ServiceImpl page
 * and list methods. Each non-blank or non-null field adds one condition, and the conditions are
 * ANDed together, so an empty filter matches every row. Both methods sort newest createTime first;
 * findPage also reads pageNum and pageSize and applies searchKey, which findList does not.
 */
package com.quavirel.web.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.advert.dao.WebAdvertisingDisplayDao;
import com.quavirel.web.advert.entity.WebAdvertisingDisplay;
import com.quavirel.web.advert.service.WebAdvertisingDisplayService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Description :   广告展示位置
 */
@Service("webAdvertisingDisplayService")
public class WebAdvertisingDisplayServiceImpl extends ServiceImpl<WebAdvertisingDisplayDao, WebAdvertisingDisplay> implements WebAdvertisingDisplayService {

    @Override
    public Page<WebAdvertisingDisplay> findPage(WebAdvertisingDisplay webAdvertisingDisplay) {
        //	创建LambdaQueryWrapper对象
    	LambdaQueryWrapper<WebAdvertisingDisplay> queryWrapper = new LambdaQueryWrapper<>();

        // isNotBlank skips null, empty and whitespace-only names, so a blank form field adds no
        // condition instead of a LIKE that matches everything.
        if (StringUtils.isNotBlank(webAdvertisingDisplay.getName())) {
            queryWrapper.like(WebAdvertisingDisplay::getName, webAdvertisingDisplay.getName());
        }
        // 条件关键字查询
        if(StringUtils.isNotBlank(webAdvertisingDisplay.getSearchKey())){
            // searchKey is also matched against name and is ANDed with the name filter, so name
            // "top" with searchKey "home" keeps only names containing both substrings.
            queryWrapper.like(WebAdvertisingDisplay::getName, webAdvertisingDisplay.getSearchKey());
        }
        // These exact-match filters are skipped only when the value is null; any value that is set
        // narrows the result.
        if (webAdvertisingDisplay.getIsOnline() != null) {
            queryWrapper.eq(WebAdvertisingDisplay::getIsOnline, webAdvertisingDisplay.getIsOnline());
        }
        if (webAdvertisingDisplay.getCreateBy() != null) {
            queryWrapper.eq(WebAdvertisingDisplay::getCreateBy, webAdvertisingDisplay.getCreateBy());
        }
        if (StringUtils.isNotBlank(webAdvertisingDisplay.getWebsite())) {
            queryWrapper.eq(WebAdvertisingDisplay::getWebsite, webAdvertisingDisplay.getWebsite());
        }
        // Descending createTime puts the most recently created positions on the first page.
        queryWrapper.orderByDesc(WebAdvertisingDisplay::getCreateTime);
        //分页
        Page<WebAdvertisingDisplay> iPage = page(new Page<>(webAdvertisingDisplay.getPageNum(), webAdvertisingDisplay.getPageSize()), queryWrapper);
        return iPage;
    }

    @Override
    public List<WebAdvertisingDisplay> findList(WebAdvertisingDisplay webAdvertisingDisplay){
    	//	创建LambdaQueryWrapper对象
    	LambdaQueryWrapper<WebAdvertisingDisplay> queryWrapper = new LambdaQueryWrapper<>();

    	// findList applies the same filters except searchKey and does no paging, returning every
    	// match.
    	if (StringUtils.isNotBlank(webAdvertisingDisplay.getName())) {
    		queryWrapper.like(WebAdvertisingDisplay::getName, webAdvertisingDisplay.getName());
    	}
    	if (webAdvertisingDisplay.getIsOnline() != null) {
    		queryWrapper.eq(WebAdvertisingDisplay::getIsOnline, webAdvertisingDisplay.getIsOnline());
    	}
    	if (webAdvertisingDisplay.getCreateBy() != null) {
            queryWrapper.eq(WebAdvertisingDisplay::getCreateBy, webAdvertisingDisplay.getCreateBy());
        }
    	if (StringUtils.isNotBlank(webAdvertisingDisplay.getWebsite())) {
    		queryWrapper.eq(WebAdvertisingDisplay::getWebsite, webAdvertisingDisplay.getWebsite());
    	}
    	queryWrapper.orderByDesc(WebAdvertisingDisplay::getCreateTime);
    	return list(queryWrapper);
    }

}
