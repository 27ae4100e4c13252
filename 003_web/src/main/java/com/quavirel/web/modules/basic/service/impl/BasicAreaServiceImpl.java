/*
 * Area dictionary service that adds a child lookup by parent id on top of the generic MyBatis-Plus
 * CRUD it inherits.
 */
package com.quavirel.web.modules.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.basic.dao.BasicAreaDao;
import com.quavirel.web.modules.basic.entity.BasicArea;
import com.quavirel.web.modules.basic.service.BasicAreaService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 地区字典
 */
@Service("basicAreaService")
public class BasicAreaServiceImpl extends ServiceImpl<BasicAreaDao, BasicArea> implements BasicAreaService {

    /**
     * 通过父ID查询地区列表
     * @param parentId pid
     * @return 地区列表
     */
    @Override
    public List<BasicArea> findByParentId(Integer parentId) {
        LambdaQueryWrapper<BasicArea> queryWrapper = new LambdaQueryWrapper<>();
        // Filters on pid alone, so only direct children come back, not deeper descendants.
        queryWrapper.eq(BasicArea::getPid, parentId);

        // Gives an empty list, not null, when no row has this pid.
        return list(queryWrapper);
    }

}
