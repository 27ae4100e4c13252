/*
 * Loads the online ads configured for one show position, ordered by their orderBy value ascending,
 * through a MyBatis-Plus lambda query.
 */
package com.quavirel.web.modules.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.advert.dao.WebAdvertisingDisplayDao;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDisplay;
import com.quavirel.web.modules.advert.service.WebAdvertisingDisplayService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 广告展示表 服务实现类
 * </p>
 *
 */
@Service("webAdvertisingDisplayService")
public class WebAdvertisingDisplayServiceImpl extends ServiceImpl<WebAdvertisingDisplayDao, WebAdvertisingDisplay> implements WebAdvertisingDisplayService {
	@Override
	public List<WebAdvertisingDisplay> findByPosition(String showPosition) {
		// The position must match exactly; only rows with isOnline true are returned.
		LambdaQueryWrapper<WebAdvertisingDisplay> queryWrapper = new LambdaQueryWrapper<WebAdvertisingDisplay>()
				.eq(WebAdvertisingDisplay::getShowPosition, showPosition)
				.eq(WebAdvertisingDisplay::getIsOnline, true);
		// Rows sharing an orderBy value get no further ordering, so their relative order is left
		// to the database.
		queryWrapper.orderByAsc(WebAdvertisingDisplay::getOrderBy);
		return list(queryWrapper);
	}

}
