/*
 * Stores and looks up prize-claim records by user open id or by prize code, and issues new
 * records. goToPrize draws a code from PrizeLightNoService and saves a record carrying it inside
 * one TransactionTemplate transaction, while holding this instance's lock. When no code is left,
 * nothing is saved and null comes back.
 */
package com.quavirel.web.modules.prize.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.prize.dao.PrizeLightLogDao;
import com.quavirel.web.modules.prize.entity.PrizeLightLog;
import com.quavirel.web.modules.prize.service.PrizeLightLogService;
import com.quavirel.web.modules.prize.service.PrizeLightNoService;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;

/**
 * 兑奖记录表 服务实现类
 */
@Service("prizeLightLogService")
public class PrizeLightLogServiceImpl extends ServiceImpl<PrizeLightLogDao, PrizeLightLog> implements PrizeLightLogService {

    /**
     * Source of prize codes; goToPrize calls getPrizeNo and treats a null result as no code left.
     */
    @Resource
    private PrizeLightNoService prizeLightNoService;

    @Resource
    private TransactionTemplate transactionTemplate;

    @Override
    public PrizeLightLog findByOpenId(String openId) {
        LambdaQueryWrapper<PrizeLightLog> queryWrapper = new LambdaQueryWrapper<PrizeLightLog>()
                .eq(PrizeLightLog::getOpenId, openId);

        List<PrizeLightLog> list = this.list(queryWrapper);
        // Several rows may share one open id, so an empty result gives null and otherwise only the
        // first row listed is returned.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public PrizeLightLog findByNo(Integer no) {
        LambdaQueryWrapper<PrizeLightLog> queryWrapper = new LambdaQueryWrapper<PrizeLightLog>()
                .eq(PrizeLightLog::getPrizeNo, no);

        // Returns null when no record carries the given code.
        return this.getOne(queryWrapper);
    }

    @Override
    public void updateApplyStatus(PrizeLightLog prizeLightLog) {
        // Only the apply flag is changed in memory; updateById then writes the entity by its id,
        // so the record passed in must already carry one.
        prizeLightLog.setIsApply(true);
        this.updateById(prizeLightLog);
    }

    @Override
    public synchronized PrizeLightLog goToPrize(String openId) {
        // The code is claimed first, so no record is ever saved without one.
        // Claim and record commit together, before the lock is released.
        return transactionTemplate.execute(status -> {
            String prizeNo = prizeLightNoService.getPrizeNo();
            if (prizeNo == null) {
                return null;
            }

            PrizeLightLog log = new PrizeLightLog();
            log.setOpenId(openId);
            log.setPrizeNo(prizeNo);
            // The winning time is taken at the moment of saving, inside the transaction.
            log.setPrizeTime(LocalDateTime.now());
            this.save(log);
            return log;
        });
    }
}
