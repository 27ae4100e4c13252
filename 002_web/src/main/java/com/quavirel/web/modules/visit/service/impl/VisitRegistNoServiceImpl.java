/*
 * Hands out pre-generated visit card numbers from a database pool and fills that pool in bulk.
 * generator draws a number through findCardNo, which claims it by deleting its row. batchAdd
 * inserts one random number for each fixed-width interval of a range.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.visit.dao.VisitRegistNoDao;
import com.quavirel.web.modules.visit.entity.VisitRegistNo;
import com.quavirel.web.modules.visit.service.VisitRegistNoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service("visitRegistNoService")
public class VisitRegistNoServiceImpl extends ServiceImpl<VisitRegistNoDao, VisitRegistNo> implements VisitRegistNoService {

    @Resource
    private VisitRegistNoDao visitRegistNoDao;

    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public String generator(Integer type) {
        // A blank result gets exactly one more attempt; if that also fails, null is returned to
        // the caller.
        String cardNo = findCardNo(type);
        if (StringUtils.isBlank(cardNo)) {
            cardNo = findCardNo(type);
            return cardNo;
        }

        return cardNo;
    }

    /**
     * A row counts as claimed only when this call's delete removed it, so a number another caller
     * deleted first is not returned; synchronized serialises claims within this service instance.
     */
    private synchronized String findCardNo(Integer type) {
        VisitRegistNo visitRegistNo = visitRegistNoDao.getNo(type);
        if (visitRegistNo == null) {
            return null;
        }
        int count = visitRegistNoDao.deleteById(visitRegistNo.getId());
        if (count > 0) {
            return visitRegistNo.getCardNo();
        }
        return null;
    }

    @Override
    public int batchAdd(int begin, int end, int section, Integer type) {
        // Delegates to the five-argument version with the default WebConstant.NUMBER.
        return batchAdd(begin, end, section, type, WebConstant.NUMBER);
    }

    @Override
    public int batchAdd(Integer begin, Integer end, Integer step, Integer type, Integer number) {
        List<VisitRegistNo> list = new ArrayList<>();
        // 最大循环次数
        int count = (end - begin) / step;

        //循环次数小于最大循环次数
        for (int i = 0; i < count; i++) {
            // 随机数的范围为[0,step)
            int random = new Random().nextInt(step);
            // For example, begin=1000, end=1250, step=100 gives count=2: one number from
            // [1000,1100) and one from [1100,1200), and the last 50 values are never used.
            int cardNo = begin + random;
            begin = begin + step;
            VisitRegistNo registNo = new VisitRegistNo();

            registNo.setCardNo(String.valueOf(cardNo));
            registNo.setNumbers(number);
            registNo.setType(type);
            list.add(registNo);
            // Rows are flushed in chunks of 100 to bound the batch size, and any remainder is
            // saved after the loop.
            if (list.size() >= 100) {
                saveBatch(list);
                list = new ArrayList<>();
            }
        }
        if (!list.isEmpty()) {
            saveBatch(list);
        }
        // Returns the number of intervals, which equals the number of rows inserted.
        return count;
    }

}
