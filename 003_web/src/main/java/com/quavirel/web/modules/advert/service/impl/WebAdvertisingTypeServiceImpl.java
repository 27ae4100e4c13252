/*
 * Queries online ad types for the type controller, either by exact parent id or by an example
 * entity, newest first by creation time.
 */
package com.quavirel.web.modules.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.advert.dao.WebAdvertisingTypeDao;
import com.quavirel.web.modules.advert.entity.WebAdvertisingType;
import com.quavirel.web.modules.advert.service.WebAdvertisingTypeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 广告类型表 服务实现类
 * </p>
 *
 */
@Service("webAdvertisingTypeService")
public class WebAdvertisingTypeServiceImpl extends ServiceImpl<WebAdvertisingTypeDao, WebAdvertisingType> implements WebAdvertisingTypeService {

	@Override
	public List<WebAdvertisingType> findByParentId(Integer parentId) {
		// Only direct children of parentId are returned; deeper levels need another call with each
		// child's id.
		LambdaQueryWrapper<WebAdvertisingType> queryWrapper = new LambdaQueryWrapper<WebAdvertisingType>()
				.eq(WebAdvertisingType::getParentId, parentId)
				.eq(WebAdvertisingType::getIsOnline, true);
		queryWrapper.orderByDesc(WebAdvertisingType::getCreateTime);
		return list(queryWrapper);
	}

	@Override
	public List<WebAdvertisingType> findList(WebAdvertisingType webAdvertisingType) {
		// Passing the entity makes MyBatis-Plus, under its default field strategy, add an equality
		// condition for each non-null field; the isOnline condition is added on top.
		LambdaQueryWrapper<WebAdvertisingType> queryWrapper = new LambdaQueryWrapper<>(webAdvertisingType)
				.eq(WebAdvertisingType::getIsOnline, true);
		queryWrapper.orderByDesc(WebAdvertisingType::getCreateTime);
		return list(queryWrapper);
	}

}
