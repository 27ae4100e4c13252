/*
 * Implements the detail lookup by building a MyBatis-Plus lambda query and running it through the
 * inherited list method, which delegates to WebAdvertisingDetailDao.
 */
package com.quavirel.web.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.advert.dao.WebAdvertisingDetailDao;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.advert.service.WebAdvertisingDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 广告详情表 SERVICE实现
 */
@Service("webAdvertisingDetailService")
public class WebAdvertisingDetailServiceImpl
        extends ServiceImpl<WebAdvertisingDetailDao, WebAdvertisingDetail>
        implements WebAdvertisingDetailService {

    @Override
    public List<WebAdvertisingDetail> findByTypeId(Integer typeId) {
        // Each eq call is ANDed with the one before, so a row must have the given typeId and also
        // isOnline true. Results come newest created first, and no match gives an empty list.
        LambdaQueryWrapper<WebAdvertisingDetail> queryWrapper = new LambdaQueryWrapper<>();
        // 条件查询：类型ID相等
        queryWrapper.eq(WebAdvertisingDetail::getTypeId, typeId);
        // 条件查询：已上线
        queryWrapper.eq(WebAdvertisingDetail::getIsOnline, true);
        // 排序：降序；按创建时间
        queryWrapper.orderByDesc(WebAdvertisingDetail::getCreateTime);
        // 查询list
        return this.list(queryWrapper);
    }
}
