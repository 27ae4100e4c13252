/*
 * Stores and reads payment records for meeting enrollments. saveChargeLog copies the meeting,
 * charge mode, amount and user from an enrollment, adds the trade number and pay status, inserts
 * the row, and returns the new id. The two lookups each return one record or null: by merchant
 * trade number, or the latest record for a meeting and user.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingChargeLogDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeLogService;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 收款记录 服务实现类
 * </p>
 *
 */
@Service("webMeetingChargeLogService")
public class WebMeetingChargeLogServiceImpl extends ServiceImpl<WebMeetingChargeLogDao, WebMeetingChargeLog> implements WebMeetingChargeLogService {
    @Override
    public WebMeetingChargeLog findByOutTradeNo(String outTradeNo) {
        // One equality condition on the merchant trade number.
        LambdaQueryWrapper<WebMeetingChargeLog> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingChargeLog::getOutTradeNo, outTradeNo);
        List<WebMeetingChargeLog> list = list(queryWrapper);
        // No ordering is applied, so if several rows share a trade number the first one the
        // database returns wins; no match gives null.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public WebMeetingChargeLog findByMeetingIdAndUserId(Integer meetingId, Integer userId) {
        LambdaQueryWrapper<WebMeetingChargeLog> queryWrapper = new LambdaQueryWrapper<>();
        // A row must match both the meeting and the user.
        queryWrapper.eq(WebMeetingChargeLog::getMeetingId, meetingId).eq(WebMeetingChargeLog::getUserId, userId);
        // Newest first, so get(0) is the latest attempt: with records created at 10:00 and 10:05,
        // the 10:05 one is returned.
        queryWrapper.orderByDesc(WebMeetingChargeLog::getCreateTime);
        List<WebMeetingChargeLog> list = list(queryWrapper);
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    /**
     * 保存信息
     * @param meetingEnroll
     * @param outTradeNo
     * @param payStatus 支付状态
     * @return
     */
    @Override
    public Integer saveChargeLog(WebMeetingEnroll meetingEnroll, String outTradeNo, Boolean payStatus) {
        // meetingEnroll and its meetingId must be non-null, because the product id calls toString
        // on the meeting id.
        WebMeetingChargeLog meetingChargeLog = new WebMeetingChargeLog();
        meetingChargeLog.setMeetingId(meetingEnroll.getMeetingId());
        meetingChargeLog.setChargeModelId(meetingEnroll.getChargeModeId());
        // The same pay status also decides payTime. Unboxing a null payStatus in that ternary
        // throws NullPointerException.
        meetingChargeLog.setPayStatus(payStatus);
        meetingChargeLog.setAmount(meetingEnroll.getAmount());
        meetingChargeLog.setOutTradeNo(outTradeNo);
        meetingChargeLog.setUserId(meetingEnroll.getUserId());
        // Every record gets the fixed trade type "JSAPI". The product id is the meeting id as
        // text, so meeting 42 gives "42".
        meetingChargeLog.setTradeType("JSAPI");
        meetingChargeLog.setProductId(meetingEnroll.getMeetingId().toString());
        // The pay time is the current time only when the record is saved as paid; otherwise it
        // stays null.
        meetingChargeLog.setPayTime(payStatus ? LocalDateTime.now() : null);
        // Inserts through the mapper directly. MyBatis-Plus writes the generated key back into the
        // entity.
        baseMapper.insert(meetingChargeLog);

        // This id is read after the insert, so it has to come after it.
        return meetingChargeLog.getId();
    }
}
