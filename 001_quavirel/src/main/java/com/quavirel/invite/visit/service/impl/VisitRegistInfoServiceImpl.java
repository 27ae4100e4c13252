/*
 * Stores registrants and sends their notifications on top of MyBatis-Plus ServiceImpl.
 * batchInsertAndSendMessage stamps each new record with WebAdminConstant.NUMBER and takes a card
 * number from VisitRegistNoService when the record has none. It saves records in chunks of 1000
 * and passes the saved ones to batchSendMailAndMessage on a background task, which calls
 * sendMailAndMessage per record. sendMailAndMessage needs a stored record with a card number,
 * because it writes the SMS text and status back with updateById. Every lookup also filters on the
 * numbers field.
 */
package com.quavirel.invite.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.invite.visit.dao.VisitRegistInfoDao;
import com.quavirel.invite.visit.entity.VisitRegistInfo;
import com.quavirel.invite.visit.service.VisitRegistInfoService;
import com.quavirel.invite.visit.service.VisitRegistNoService;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 观众登记表(VisitRegistInfo)表服务实现类
 *
 */
@Service("visitRegistInfoService")
public class VisitRegistInfoServiceImpl extends ServiceImpl<VisitRegistInfoDao, VisitRegistInfo> implements VisitRegistInfoService {

    @Resource
    private VisitRegistNoService registNoService;

    @Resource
    private SmsService smsService;


    @Override
    public VisitRegistInfo findByMobile(String mobile) {
        // Several rows may match; no order is set, so whichever row the query returns first is
        // taken, and null means there is no match.
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .eq(VisitRegistInfo::getMobile, mobile)
                .eq(VisitRegistInfo::getNumbers, WebAdminConstant.NUMBER);
        List<VisitRegistInfo> list = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void sendMailAndMessage(VisitRegistInfo visitRegistInfo) {
        log.debug("发送短信");
        // The text embeds the visitor's name and card number, so cardNo must already be assigned
        // before this is called.
        String content = "尊敬的" + visitRegistInfo.getName() + "，您已成功登记参观ITES深圳工业展！请于3月26日-3月29日，凭登记确认二维码、身份证、个人名片2张到深圳国际会展中心（宝安新馆）换领参观证入场，期待您的莅临。" +
                "点击提取二维码： https://www.expo-visitor.example/zh-cn/audience/register/result?regCode=" + visitRegistInfo.getCardNo() + " ";
        SmsResponse smsResponse = smsService.sendSmsMsg(visitRegistInfo.getMobile(), content);
        visitRegistInfo.setSmsContent(content);
        // Status is SMSOK on success and FNULL otherwise; the record is then updated by id, so it
        // must already be stored.
        visitRegistInfo.setSmsStatus(smsResponse.getSuccess()?"SMSOK":"FNULL");
        this.updateById(visitRegistInfo);
    }

    @Override
    public VisitRegistInfo findByOrderSn(String orderSn) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .eq(VisitRegistInfo::getOrderSn, orderSn)
                .eq(VisitRegistInfo::getNumbers, WebAdminConstant.NUMBER);
        // getOne expects at most one row for this order number within the current numbers value.
        return this.getOne(queryWrapper);
    }

    @Override
    public List<VisitRegistInfo> batchInsertAndSendMessage(List<VisitRegistInfo> registInfos) {
        int size = 1000;
        long total = registInfos.size();
        // Chunk count rounded up: 2500 records give 2500 / 1000 = 2 with remainder 500, so limit
        // is 3, for chunks of 1000, 1000 and 500. An empty list gives 0 chunks, no saves and no
        // messages.
        long limit = total % size > 0 ? total / size + 1 : total / size;
        // Chunk i skips i*1000 records and takes up to 1000. Collecting from the ordered stream
        // keeps the chunks in index order even though it runs in parallel.
        List<List<VisitRegistInfo>> splitList = Stream.iterate(0, n -> n + 1).limit(limit).parallel().map(i -> {
            return registInfos.stream().skip(i * size).limit(size).parallel().collect(Collectors.toList());
        }).collect(Collectors.toList());
        // Once a card number cannot be obtained, breakout stays true for the rest of the call.
        // That record and every later one, including records that already had a card number, go to
        // the error list and are not saved.
        boolean breakout = false;
        List<VisitRegistInfo> successRegistInfoList = new ArrayList<>();
        List<VisitRegistInfo> savedRegistInfoList = new ArrayList<>();
        List<VisitRegistInfo> errorRegistInfoList = new ArrayList<>();
        for (List<VisitRegistInfo> v : splitList) {
            // The success list is reused for each chunk; its contents are copied into
            // savedRegistInfoList before the next clear, so earlier chunks stay available for
            // messaging.
            successRegistInfoList.clear();
            for (VisitRegistInfo info : v) {
                info.setNumbers(WebAdminConstant.NUMBER);
                if (StringUtils.isBlank(info.getCardNo())) {
                    String cardNo = registNoService.generator(WebAdminConstant.VISIT_TYPE_CN);
                    // A record with no available number gets the remark 预登记编码不足, and the blank
                    // result is still assigned as its card number.
                    if (StringUtils.isBlank(cardNo)) {
                        info.setRemark("预登记编码不足");
                        breakout = true;
                    }
                    info.setCardNo(cardNo);
                }
                if (breakout) {
                    errorRegistInfoList.add(info);
                } else {
                    successRegistInfoList.add(info);
                }
            }
            // One saveBatch call per chunk; the list may be empty when every record in the chunk
            // was rejected.
            this.saveBatch(successRegistInfoList);
            savedRegistInfoList.addAll(successRegistInfoList);
        }

        if (!CollectionUtils.isEmpty(savedRegistInfoList)){
            // runAsync with no executor argument runs on the common fork-join pool, so the caller
            // gets the error list without waiting, and send failures never change the result.
            CompletableFuture.runAsync(() -> batchSendMailAndMessage(savedRegistInfoList));
        }
        return errorRegistInfoList;
    }

    @Override
    public void batchSendMailAndMessage(List<VisitRegistInfo> infos) {
        for (VisitRegistInfo registInfo : infos) {
            try {
                // Each record is sent on its own, and a RuntimeException is logged with the record
                // id, so one failed message does not stop the rest.
                sendMailAndMessage(registInfo);
            } catch (RuntimeException e) {
                log.error("发送短信失败, id=" + registInfo.getId(), e);
            }
        }
    }

    /**
     * 根据手机号 查询观众信息
     * @param mobile
     * @return
     */
    @Override
    public VisitRegistInfo findByMobileAndNumber(String mobile) {
        LambdaQueryWrapper<VisitRegistInfo> wrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .eq(VisitRegistInfo::getNumbers, WebAdminConstant.NUMBER)
                .eq(VisitRegistInfo::getMobile, mobile);
        List<VisitRegistInfo> list = this.list(wrapper);
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public VisitRegistInfo findByUserIdAndNumber(Integer userId, Integer number) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .eq(VisitRegistInfo::getUserId, userId)
                .eq(VisitRegistInfo::getNumbers, number);
        // Newest createTime first, so the latest registration for this user and numbers value is
        // returned.
        queryWrapper.orderByDesc(VisitRegistInfo::getCreateTime);
        List<VisitRegistInfo> infos = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(infos)) {
            return infos.get(0);
        }
        return null;
    }

    @Override
    public List<VisitRegistInfo> listByNameAndNumber(Integer number, String name) {
        // like matches name as a substring, and the numbers condition uses the given value rather
        // than WebAdminConstant.NUMBER.
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .like(VisitRegistInfo::getName, name)
                .eq(VisitRegistInfo::getNumbers, number);
        return this.list(queryWrapper);
    }
}
