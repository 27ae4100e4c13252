/*
 * City dictionary service that adds a child lookup by parent id on top of the generic MyBatis-Plus
 * CRUD it inherits.
 */
package com.quavirel.web.modules.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.basic.dao.BasicCityDao;
import com.quavirel.web.modules.basic.entity.BasicCity;
import com.quavirel.web.modules.basic.service.BasicCityService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 市字典
 */
@Service("basicCityService")
public class BasicCityServiceImpl extends ServiceImpl<BasicCityDao, BasicCity> implements BasicCityService {

    /**
     *  通过父ID查询城市列表
     * @param parentId pid
     * @return 城市列表
     */
    @Override
    public List<BasicCity> findByParentId(Integer parentId) {
        LambdaQueryWrapper<BasicCity> queryWrapper = new LambdaQueryWrapper<>();
        // Filters on pid alone, so only direct children come back, not deeper descendants.
        queryWrapper.eq(BasicCity::getPid, parentId);

        // Gives an empty list, not null, when no row has this pid.
        return list(queryWrapper);
    }

}
