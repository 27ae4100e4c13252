/*
 * Service over the redemption code pool, handing out one code per call to getPrizeNo.
 */
package com.quavirel.web.prize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.prize.entity.PrizeLightNo;

public interface PrizeLightNoService extends IService<PrizeLightNo> {

    /**
     * 获取兑奖码
     * @return
     */
    String getPrizeNo();
}
