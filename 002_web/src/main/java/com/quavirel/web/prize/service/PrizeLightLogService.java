package com.quavirel.web.prize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.prize.entity.PrizeLightLog;

/**
 * 中奖日志表
 */
public interface PrizeLightLogService extends IService<PrizeLightLog> {

    /**
     * 根据openId查询
     * @param openId openId
     * @return
     */
    PrizeLightLog findByOpenId(String openId);

    /**
     * 根据兑奖码查询
     * @param no 兑奖码
     * @return
     */
    PrizeLightLog findByNo(Integer no);

    /**
     * 更改核销状态
     * @param prizeLightLog 奖品信息
     */
    void updateApplyStatus(PrizeLightLog prizeLightLog);

    /**
     * 添加中奖记录
     * @param openId openId
     * @return
     */
    PrizeLightLog goToPrize(String openId);
}
