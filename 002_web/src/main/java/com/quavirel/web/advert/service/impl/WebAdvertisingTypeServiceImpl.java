/*
 * Implements both category lookups with MyBatis-Plus lambda queries run through the inherited list
 * method. Each lookup keeps only online rows and orders them by creation time, newest first.
 */
package com.quavirel.web.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.advert.dao.WebAdvertisingTypeDao;
import com.quavirel.web.advert.entity.WebAdvertisingType;
import com.quavirel.web.advert.service.WebAdvertisingTypeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 广告类型表 SERVICE实现
 */
@Service("webAdvertisingTypeService")
public class WebAdvertisingTypeServiceImpl
        extends ServiceImpl<WebAdvertisingTypeDao, WebAdvertisingType>
        implements WebAdvertisingTypeService {

    @Override
    public List<WebAdvertisingType> findByParentId(Integer parentId) {
        // Returns a single level of the hierarchy: only the direct children of parentId, not their
        // descendants.
        LambdaQueryWrapper<WebAdvertisingType> queryWrapper = new LambdaQueryWrapper<>();
        // 条件查询：父节点相等
        queryWrapper.eq(WebAdvertisingType::getParentId, parentId);
        // 条件查询：已上线
        queryWrapper.eq(WebAdvertisingType::getIsOnline, true);
        // 排序：降序；按创建时间
        queryWrapper.orderByDesc(WebAdvertisingType::getCreateTime);
        // 查询list
        return this.list(queryWrapper);
    }

    @Override
    public List<WebAdvertisingType> findList(WebAdvertisingType webAdvertisingType) {
        // Passing the entity to the wrapper makes its non-null fields equality conditions under
        // the default MyBatis-Plus field strategy. The online filter and the ordering below are
        // ANDed on top of those conditions.
        LambdaQueryWrapper<WebAdvertisingType> queryWrapper = new LambdaQueryWrapper<>(webAdvertisingType);
        // 条件查询：已上线
        queryWrapper.eq(WebAdvertisingType::getIsOnline, true);
        // 排序：降序；按创建时间
        queryWrapper.orderByDesc(WebAdvertisingType::getCreateTime);
        // 查询list
        return this.list(queryWrapper);
    }
}
