/*
 * City queries built on the MyBatis-Plus base service, adding a children lookup by parent id.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.BasicCityDao;
import com.quavirel.web.basic.entity.BasicCity;
import com.quavirel.web.basic.service.BasicCityService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 服务类
 */
@Service("basicCityService")
public class BasicCityServiceImpl extends ServiceImpl<BasicCityDao, BasicCity> implements BasicCityService {

    @Override
    public List<BasicCity> findByParentId(Integer parentId) {
        // Returns every city whose pid equals parentId, in database order. An id with no children
        // gives an empty list.
        LambdaQueryWrapper<BasicCity> queryWrapper = new LambdaQueryWrapper<BasicCity>().eq(BasicCity::getPid, parentId);
        return list(queryWrapper);
    }
}
