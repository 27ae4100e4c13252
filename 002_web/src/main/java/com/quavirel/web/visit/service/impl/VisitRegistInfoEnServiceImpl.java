/*
 * Stores and reads English-language visitor pre-registrations. Saving takes a card number from
 * VisitRegistNoService's pool and fills in request details: client IP and a terminal value from
 * the User-Agent header. Rows start unsynced, findWaitSync lists them, and updateSync flags them
 * synced by card number. Bulk partner insertion skips emails that already exist and runs in one
 * transaction.
 */
package com.quavirel.web.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.utils.IPUtil;
import com.quavirel.web.utils.TerminalUtil;
import com.quavirel.web.visit.dao.VisitRegistInfoEnDao;
import com.quavirel.web.visit.entity.VisitRegistInfoEn;
import com.quavirel.web.visit.service.VisitRegistInfoEnService;
import com.quavirel.web.visit.service.VisitRegistNoService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 观众预登记信息
 *
 */
@Service("visitRegistInfoEnService")
public class VisitRegistInfoEnServiceImpl extends ServiceImpl<VisitRegistInfoEnDao, VisitRegistInfoEn> implements VisitRegistInfoEnService {
    /**
     * Supplies card numbers; set once through the constructor.
     */
    private final VisitRegistNoService visitRegistNoService;

    @Override
    public VisitRegistInfoEn findByEmail(String email) {
        LambdaQueryWrapper<VisitRegistInfoEn> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(VisitRegistInfoEn::getEmail, email);
        // Newest createTime first, so get(0) is the latest registration for the email. Unlike the
        // other lookups, this one does not filter on numbers.
        queryWrapper.orderByDesc(VisitRegistInfoEn::getCreateTime);
        List<VisitRegistInfoEn> visitRegistInfos = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(visitRegistInfos)) {
            return null;
        }
        return visitRegistInfos.get(0);
    }

    @Override
    public List<VisitRegistInfoEn> findWaitSync() {
        LambdaQueryWrapper<VisitRegistInfoEn> queryWrapper = new LambdaQueryWrapper<>();
        // Returns every unsynced row for the current numbers value, with no page limit.
        queryWrapper.eq(VisitRegistInfoEn::getSync, false).eq(VisitRegistInfoEn::getNumbers, WebConstant.NUMBER);
        return this.list(queryWrapper);
    }

    /**
     * cardNos is a comma-separated list of card numbers, for example "1001,1002", matched as text.
     */
    @Override
    public void updateSync(String cardNos) {
        List<String> idList = Arrays.asList(cardNos.split(","));
        // Only setSync(true) and the update time set by EntityDateUtil go into the SET clause; all
        // rows whose cardNo is in idList are updated.
        LambdaUpdateWrapper<VisitRegistInfoEn> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(VisitRegistInfoEn::getCardNo,idList);
        VisitRegistInfoEn updateEntity = new VisitRegistInfoEn();
        updateEntity.setSync(true);
        EntityDateUtil.supplementUpdate(updateEntity);

        this.update(updateEntity, updateWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchAddPartner(List<VisitRegistInfoEn> visitRegisterInfoEns, HttpServletRequest request) {
        //判断是不是已经存在,如果存在则不插入
        List<String> emailList = visitRegisterInfoEns.stream().map(VisitRegistInfoEn::getEmail).collect(Collectors.toList());
        // The existence check matches emails across all rows, whatever their numbers value.
        List<VisitRegistInfoEn> existsList = this.lambdaQuery().in(VisitRegistInfoEn::getEmail, emailList).list();
        List<String> existsEmailList = existsList.stream().map(VisitRegistInfoEn::getEmail).collect(Collectors.toList());
        // This mutates the caller's list, so it must support removal. Two entries with the same
        // new email both remain and are both inserted.
        visitRegisterInfoEns.removeIf(visitRegisterInfoEn -> existsEmailList.contains(visitRegisterInfoEn.getEmail()));
        for (VisitRegistInfoEn visitRegisterInfoEn : visitRegisterInfoEns) {
            // Each new row records the logged-in user as the inviter.
            visitRegisterInfoEn.setInviteUserId(MyContext.userId());
            // A ServiceException from here rolls back the rows already saved in this call, because
            // of rollbackFor = Exception.class.
            saveVisitRegisterInfoEn(visitRegisterInfoEn, request);
        }
    }

    @Override
    public void saveVisitRegisterInfoEn(VisitRegistInfoEn visitRegistInfoEn, HttpServletRequest request) {
        String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_EN);
        if (StringUtils.isBlank(cardNo)) {
            // Thrown before any field is set, so the entity is left untouched when the pool yields
            // no number.
            throw new ServiceException("5101");
        }
        // Sets insert timestamps, then numbers, IP, card number and terminal, before the single
        // save.
        EntityDateUtil.supplementInsert(visitRegistInfoEn);
        visitRegistInfoEn.setNumbers(WebConstant.NUMBER);
        visitRegistInfoEn.setIp(IPUtil.getIP(request));
        visitRegistInfoEn.setCardNo(cardNo);
        visitRegistInfoEn.setTerminal(TerminalUtil.termainal(request.getHeader("User-Agent")));
        this.save(visitRegistInfoEn);
    }

    public VisitRegistInfoEnServiceImpl(VisitRegistNoService visitRegistNoService) {
        this.visitRegistNoService = visitRegistNoService;
    }
}
