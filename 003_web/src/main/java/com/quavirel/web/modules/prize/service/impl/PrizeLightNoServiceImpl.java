/*
 * Hands out prize codes one at a time by taking the first row of a ten-row page and removing it.
 * getPrizeNo calls the locked findNo up to twice and returns null only when both tries yield no
 * code.
 */
package com.quavirel.web.modules.prize.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.prize.dao.PrizeLightNoDao;
import com.quavirel.web.modules.prize.entity.PrizeLightNo;
import com.quavirel.web.modules.prize.service.PrizeLightNoService;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 兑奖码表 服务实现类
 */
@Service("prizeLightNoService")
public class PrizeLightNoServiceImpl extends ServiceImpl<PrizeLightNoDao, PrizeLightNo> implements PrizeLightNoService {

    @Override
    public String getPrizeNo() {
        // 第一次领取失败时再尝试一次
        String no = findNo();
        if (no == null) {
            return findNo();
        }
        return no;
    }

    private synchronized String findNo() {
        // Only the first of up to ten fetched rows is used; an empty page means no codes remain.
        Page<PrizeLightNo> page = this.page(new Page<>(1, 10));
        if (CollectionUtils.isEmpty(page.getRecords())) {
            return null;
        }

        List<PrizeLightNo> list = page.getRecords();
        PrizeLightNo prizeLightNo = list.get(0);
        prizeLightNo.setPrizeTime(LocalDateTime.now());
        prizeLightNo.setDeleted(Boolean.TRUE);
        boolean result = this.removeById(prizeLightNo);
        // If removeById reports false, null is returned, which lets getPrizeNo try once more.
        if (result) {
            return prizeLightNo.getNo();
        }
        return null;
    }
}
