/*
 * Area queries built on the MyBatis-Plus base service, adding a children lookup by parent id.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.BasicAreaDao;
import com.quavirel.web.basic.entity.BasicArea;
import com.quavirel.web.basic.service.BasicAreaService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 服务类
 */
@Service("basicAreaService")
public class BasicAreaServiceImpl extends ServiceImpl<BasicAreaDao, BasicArea> implements BasicAreaService {

    @Override
    public List<BasicArea> findByParentId(Integer parentId) {
        // Returns every area whose pid equals parentId, in database order. An id with no children
        // gives an empty list.
        LambdaQueryWrapper<BasicArea> queryWrapper = new LambdaQueryWrapper<BasicArea>().eq(BasicArea::getPid, parentId);
        return list(queryWrapper);
    }
}
