/*
 * Records and looks up prize wins. goToPrize takes a code from PrizeLightNoService and saves a new
 * win row stamped with the current time. findByOpenId and findByNo read rows back, and
 * updateApplyStatus marks a row as redeemed.
 */
package com.quavirel.web.prize.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.prize.dao.PrizeLightLogDao;
import com.quavirel.web.prize.entity.PrizeLightLog;
import com.quavirel.web.prize.service.PrizeLightLogService;
import com.quavirel.web.prize.service.PrizeLightNoService;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("prizeLightLogService")
public class PrizeLightLogServiceImpl extends ServiceImpl<PrizeLightLogDao, PrizeLightLog> implements PrizeLightLogService {

    @Resource
    private PrizeLightNoService prizeLightNoService;


    @Override
    public PrizeLightLog findByOpenId(String openId) {
        LambdaQueryWrapper<PrizeLightLog> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PrizeLightLog::getOpenId, openId);
        // Several rows may match one openId; only the first one returned is used, and null means
        // this openId has no win yet.
        List<PrizeLightLog> list = list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public PrizeLightLog findByNo(Integer no) {
        LambdaQueryWrapper<PrizeLightLog> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PrizeLightLog::getPrizeNo, no);
        return getOne(queryWrapper);
    }

    @Override
    public void updateApplyStatus(PrizeLightLog prizeLightLog) {
        // Only the flag is changed here; the passed object must carry its id so that updateById
        // can find the row.
        prizeLightLog.setIsApply(true);
        updateById(prizeLightLog);
    }

    @Override
    public PrizeLightLog goToPrize(String openId) {
        // 获取兑奖码
        String prizeNo = prizeLightNoService.getPrizeNo();
        // No code could be taken from the pool, so no win row is saved and the caller gets null.
        if (prizeNo == null) {
            return null;
        }
        PrizeLightLog log = new PrizeLightLog();
        log.setOpenId(openId);
        log.setPrizeNo(prizeNo);
        log.setPrizeTime(LocalDateTime.now());
        save(log);
        return log;
    }
}
