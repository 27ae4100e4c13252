/*
 * Looks up a city by part of its name through the inherited list query.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.BasicCityDao;
import com.quavirel.basic.entity.BasicCity;
import com.quavirel.basic.service.BasicCityService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("basicCityService")
public class BasicCityServiceImpl extends ServiceImpl<BasicCityDao, BasicCity> implements BasicCityService {

    @Override
    public BasicCity findByName(String city) {
        // like wraps the value in wildcards on both sides, so a fragment such as "an" can match
        // several cities.
        LambdaQueryWrapper<BasicCity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.like(BasicCity::getCity,city);
        List<BasicCity> list = list(queryWrapper);
        // Takes the first row in whatever order the database returns, so the choice among several
        // matches is not fixed.
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        // No match gives null, not an exception.
        return null;
    }
}
