package com.quavirel.web.modules.prize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.prize.entity.PrizeLightNo;

/**
 * 兑奖码表
 */
public interface PrizeLightNoService extends IService<PrizeLightNo> {

    /**
     * 领取一个可用的兑奖码，无可用兑奖码时返回null
     * @return
     */
    String getPrizeNo();
}
