/*
 * Loads online ad details of one type, ordered by sort ascending and then by creation time
 * descending, through a MyBatis-Plus lambda query.
 */
package com.quavirel.web.modules.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.advert.dao.WebAdvertisingDetailDao;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.modules.advert.service.WebAdvertisingDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 广告详情表 服务实现类
 * </p>
 *
 */
@Service("webAdvertisingDetailService")
public class WebAdvertisingDetailServiceImpl extends ServiceImpl<WebAdvertisingDetailDao, WebAdvertisingDetail> implements WebAdvertisingDetailService {

	@Override
	public List<WebAdvertisingDetail> findByTypeId(Integer typeId) {
		LambdaQueryWrapper<WebAdvertisingDetail> queryWrapper = new LambdaQueryWrapper<WebAdvertisingDetail>()
				.eq(WebAdvertisingDetail::getTypeId, typeId)
				.eq(WebAdvertisingDetail::getIsOnline, true)
				.orderByAsc(WebAdvertisingDetail::getSort);
		// Added after the sort ordering, so it only breaks ties: two details with sort 1 come
		// newest first, both ahead of any with sort 2.
		queryWrapper.orderByDesc(WebAdvertisingDetail::getCreateTime);
		// Returns every matching row; no paging is applied.
		return list(queryWrapper);
	}

}
