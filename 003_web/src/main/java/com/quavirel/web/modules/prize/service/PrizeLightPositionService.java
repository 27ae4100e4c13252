package com.quavirel.web.modules.prize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.prize.entity.PrizeLightPosition;

import java.util.List;

/**
 * 点亮灯泡位置表
 */
public interface PrizeLightPositionService extends IService<PrizeLightPosition> {

    /**
     * 根据微信id，查询该用户已经点亮的灯泡
     * @param openId
     * @return
     */
    List<PrizeLightPosition> listByOpenId(String openId);
}
