/*
 * Queries ad categories with MyBatis-Plus lambda wrappers, turning each non-blank or non-null
 * field of a WebAdvertisingType filter into an ANDed condition. findList returns all matches, and
 * findPage fetches one page using the filter's pageNum and pageSize; both sort newest createTime
 * first. parentId restricts results to the children of one category, and searchKey is applied only
 * by findList.
 */
package com.quavirel.web.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.advert.dao.WebAdvertisingTypeDao;
import com.quavirel.web.advert.entity.WebAdvertisingType;
import com.quavirel.web.advert.service.WebAdvertisingTypeService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Description :   广告分类
 */
@Service("webAdvertisingTypeService")
public class WebAdvertisingTypeServiceImpl extends ServiceImpl<WebAdvertisingTypeDao, WebAdvertisingType> implements WebAdvertisingTypeService {

    @Override
    public List<WebAdvertisingType> findList(WebAdvertisingType webAdvertisingType){
    	//	创建LambdaQueryWrapper对象
    	LambdaQueryWrapper<WebAdvertisingType> queryWrapper = new LambdaQueryWrapper<>();

    	if (StringUtils.isNotBlank(webAdvertisingType.getName())) {
    		queryWrapper.like(WebAdvertisingType::getName, webAdvertisingType.getName());
    	}
		// 条件关键字查询
		if(StringUtils.isNotBlank(webAdvertisingType.getSearchKey())){
			// searchKey is a second LIKE on name ANDed with the name filter, so name "a" with
			// searchKey "b" keeps only names containing both substrings.
			queryWrapper.like(WebAdvertisingType::getName, webAdvertisingType.getSearchKey());
		}
    	if (webAdvertisingType.getIsOnline() != null) {
    		queryWrapper.eq(WebAdvertisingType::getIsOnline, webAdvertisingType.getIsOnline());
    	}
    	if (webAdvertisingType.getCreateBy() != null) {
            queryWrapper.eq(WebAdvertisingType::getCreateBy, webAdvertisingType.getCreateBy());
        }
		// A null parentId leaves the level unrestricted, so categories under every parent are
		// returned.
		if (webAdvertisingType.getParentId() != null) {
			queryWrapper.eq(WebAdvertisingType::getParentId, webAdvertisingType.getParentId());
		}
    	queryWrapper.orderByDesc(WebAdvertisingType::getCreateTime);
    	// list runs the wrapper through the inherited ServiceImpl and returns all matching rows
    	// with no row limit.
    	return list(queryWrapper);
    }

    @Override
    public Page<WebAdvertisingType> findPage(WebAdvertisingType webAdvertisingType) {
        //	创建LambdaQueryWrapper对象
    	LambdaQueryWrapper<WebAdvertisingType> queryWrapper = new LambdaQueryWrapper<>();

        if (StringUtils.isNotBlank(webAdvertisingType.getName())) {
            queryWrapper.like(WebAdvertisingType::getName, webAdvertisingType.getName());
        }
        if (webAdvertisingType.getIsOnline() != null) {
            queryWrapper.eq(WebAdvertisingType::getIsOnline, webAdvertisingType.getIsOnline());
        }
        if (webAdvertisingType.getCreateBy() != null) {
            queryWrapper.eq(WebAdvertisingType::getCreateBy, webAdvertisingType.getCreateBy());
        }
		if (webAdvertisingType.getParentId() != null) {
			queryWrapper.eq(WebAdvertisingType::getParentId, webAdvertisingType.getParentId());
		}
        queryWrapper.orderByDesc(WebAdvertisingType::getCreateTime);
        //分页
        Page<WebAdvertisingType> iPage = page(new Page<>(webAdvertisingType.getPageNum(), webAdvertisingType.getPageSize()), queryWrapper);
        return iPage;
    }

}
