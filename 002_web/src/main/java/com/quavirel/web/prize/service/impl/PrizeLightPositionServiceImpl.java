/*
 * Looks up PrizeLightPosition rows for one openId by building a MyBatis-Plus lambda query and
 * running it through the inherited list method.
 */
package com.quavirel.web.prize.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.prize.dao.PrizeLightPositionDao;
import com.quavirel.web.prize.entity.PrizeLightPosition;
import com.quavirel.web.prize.service.PrizeLightPositionService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("prizeLightPositionService")
public class PrizeLightPositionServiceImpl extends ServiceImpl<PrizeLightPositionDao, PrizeLightPosition> implements PrizeLightPositionService {

    @Override
    public List<PrizeLightPosition> listByOpenId(String openId) {
        LambdaQueryWrapper<PrizeLightPosition> queryWrapper = new LambdaQueryWrapper<>();
        // Matches on equality only, so every row with this openId is returned, with no paging or
        // ordering applied.
        queryWrapper.eq(PrizeLightPosition::getOpenId, openId);
        return list(queryWrapper);
    }
}
