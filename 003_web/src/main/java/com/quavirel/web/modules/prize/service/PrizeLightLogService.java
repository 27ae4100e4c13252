package com.quavirel.web.modules.prize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.prize.entity.PrizeLightLog;

/**
 * 兑奖记录表
 */
public interface PrizeLightLogService extends IService<PrizeLightLog> {

    /**
     * 根据微信id，查找兑奖记录
     * @param openId
     * @return
     */
    PrizeLightLog findByOpenId(String openId);

    /**
     * 根据兑奖码查询兑奖记录
     * @param no
     * @return
     */
    PrizeLightLog findByNo(Integer no);

    /**
     * 设置兑奖状态为已兑奖
     * @param prizeLightLog
     */
    void updateApplyStatus(PrizeLightLog prizeLightLog);

    /**
     * 领取兑奖码并生成中奖记录，无可用兑奖码时返回null
     * @param openId
     * @return
     */
    PrizeLightLog goToPrize(String openId);
}
