/*
 * Hands out redemption codes from a pool table, one per call. findNo takes the first row of the
 * first page and removes it, and getPrizeNo wraps that with a single retry.
 */
package com.quavirel.web.prize.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.prize.dao.PrizeLightNoDao;
import com.quavirel.web.prize.entity.PrizeLightNo;
import com.quavirel.web.prize.service.PrizeLightNoService;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("prizeLightNoService")
public class PrizeLightNoServiceImpl extends ServiceImpl<PrizeLightNoDao, PrizeLightNo> implements PrizeLightNoService {

    @Override
    public String getPrizeNo() {
        // 第一次未取到时再尝试一次
        String no = findNo();
        // At most two attempts are made: a null from an empty pool or from a failed removal
        // triggers one more try.
        if (no == null) {
            return findNo();
        } else {
            return no;
        }
    }


    /**
     * synchronized locks this service instance, so within one process two callers do not take the
     * same row.
     */
    private synchronized String findNo() {
        // 查询是否还有可用的兑奖码
        Page<PrizeLightNo> page = page(new Page<>(1, 10));
        if (CollectionUtils.isEmpty(page.getRecords())) {
            return null;
        }
        List<PrizeLightNo> list = page.getRecords();
        PrizeLightNo prizeLightNo = list.get(0);
        prizeLightNo.setPrizeTime(LocalDateTime.now());
        prizeLightNo.setDeleted(Boolean.TRUE);
        // 删除已取出的兑奖码
        boolean result = removeById(prizeLightNo);
        if (result) {
            return prizeLightNo.getNo();
        }
        return null;
    }
}
