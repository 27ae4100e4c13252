/*
 * Looks up the light positions a user has lit by filtering the position table on open id through a
 * MyBatis-Plus lambda query.
 */
package com.quavirel.web.modules.prize.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.prize.dao.PrizeLightPositionDao;
import com.quavirel.web.modules.prize.entity.PrizeLightPosition;
import com.quavirel.web.modules.prize.service.PrizeLightPositionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 点亮灯泡位置表 服务实现类
 */
@Service("prizeLightPositionService")
public class PrizeLightPositionServiceImpl extends ServiceImpl<PrizeLightPositionDao, PrizeLightPosition> implements PrizeLightPositionService {

    @Override
    public List<PrizeLightPosition> listByOpenId(String openId) {
        LambdaQueryWrapper<PrizeLightPosition> queryWrapper = new LambdaQueryWrapper<PrizeLightPosition>()
                .eq(PrizeLightPosition::getOpenId, openId);
        // Returns every matching row; an open id with no lit positions gives an empty list.
        return this.list(queryWrapper);
    }
}
