/*
 * Service contract for PrizeLightPosition rows, adding a lookup of all rows that belong to one
 * openId.
 */
package com.quavirel.web.prize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.prize.entity.PrizeLightPosition;

import java.util.List;

public interface PrizeLightPositionService extends IService<PrizeLightPosition> {

    /**
     * 根据openId查询
     * @param openId openId
     * @return
     */
    List<PrizeLightPosition> listByOpenId(String openId);
}
