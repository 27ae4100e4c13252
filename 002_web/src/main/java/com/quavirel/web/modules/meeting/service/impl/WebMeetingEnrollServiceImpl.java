/*
 * Stores and looks up meeting enrollment records through MyBatis-Plus, by user, meeting, mobile or
 * charge log. The main path is submitEnroll: it settles on a mobile number and returns any
 * existing enrollment for that mobile and meeting. Otherwise it checks that the meeting exists and
 * is online, and builds the record from the form or from the caller's latest earlier data. It then
 * prices the record from its charge mode, writes a charge log before saving the enrollment, and
 * creates or updates the remote visitor registration that supplies the card number. An SMS follows
 * only for meetings not charged online.
 */
package com.quavirel.web.modules.meeting.service.impl;

import cn.hutool.core.lang.UUID;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.enums.MeetingChargeTypeEnum;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.modules.meeting.dao.WebMeetingEnrollDao;
import com.quavirel.web.modules.meeting.dto.WebMeetingEnrollDTO;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeLogService;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.modules.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.modules.meeting.service.WebMeetingService;
import com.quavirel.web.modules.meeting.vo.WebMeetingEnrollVO;
import com.quavirel.web.modules.visit.convert.VisitRegisterInfoConvert;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("webMeetingEnrollService")
public class WebMeetingEnrollServiceImpl extends ServiceImpl<WebMeetingEnrollDao, WebMeetingEnroll> implements WebMeetingEnrollService {

    private static final Logger log = LoggerFactory.getLogger(WebMeetingEnrollServiceImpl.class);

    @Resource
    private WebMeetingService webMeetingService;

    @Resource
    private SmsService smsService;

    /**
     * With check disabled, startup does not fail when the remote provider is unavailable; each
     * call gives up after 5000 ms.
     */
    @Reference(check = false, timeout = 5000)
    private VisitRegisterDubboService visitRegisterDubboService;

    /**
     * Supplies the card numbers given to newly created visitor registrations.
     */
    @Resource
    private IdGenerateService idGenerateService;

    @Resource
    private WebMeetingChargeModeService webMeetingChargeModeService;

    @Resource
    private WebMeetingChargeLogService webMeetingChargeLogService;

    @Override
    public WebMeetingEnroll findByUIdAndMId(Integer userId, Integer meetingId) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingEnroll::getUserId, userId);
        queryWrapper.eq(WebMeetingEnroll::getMeetingId, meetingId);
        // getOne with only a wrapper raises an error when more than one row matches and returns
        // null when none does, unlike the list-then-first lookups further down.
        return this.getOne(queryWrapper);
    }

    @Override
    public List<WebMeetingEnroll> findByUId(Integer userId) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingEnroll::getUserId, userId);
        return this.list(queryWrapper);
    }


    @Override
    public List<WebMeetingEnroll> findByUIdAndMIds(Integer userId, List<Integer> meetingIds) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingEnroll::getUserId, userId);
        queryWrapper.in(WebMeetingEnroll::getMeetingId, meetingIds);
        return this.list(queryWrapper);
    }

    /***
     * 用户报名成功后，发送短信
     */
    @Override
    public void sendMessage(WebMeetingEnroll webMeetingEnroll) {
        String content = "尊敬的" + webMeetingEnroll.getName() + "，您好！您已成功报名本次会议，期待您准时参加！";
        WebMeeting webMeeting = webMeetingService.getById(webMeetingEnroll.getMeetingId());
        // A meeting-specific template replaces the default text; every "{姓名}" placeholder in it is
        // swapped for the enrollee's name.
        if (StringUtils.isNotEmpty(webMeeting.getSmsContent())) {
            content = webMeeting.getSmsContent().replace("{姓名}", webMeetingEnroll.getName());
        }
        // Sent to the mobile stored on the enrollment; the provider's response is only logged, not
        // checked.
        final SmsResponse smsResponse = this.smsService.sendSmsMsg(webMeetingEnroll.getMobile(), content);
        log.info("sendMessage=================>: {}", smsResponse.toString());
    }

    @Override
    public WebMeetingEnroll findByChargeLogId(Integer chargeLogId) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingEnroll::getChargeLogId, chargeLogId);
        List<WebMeetingEnroll> list = list(queryWrapper);
        //用list查出来取第一条，防止有多条数据报错
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public WebMeetingEnroll findByMobileAndMeetingId(String mobile, Integer id) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingEnroll::getMobile, mobile).eq(WebMeetingEnroll::getMeetingId, id);
        List<WebMeetingEnroll> list = list(queryWrapper);
        // Same first-row approach as the charge-log lookup, so duplicates for a mobile and meeting
        // don't raise an error; null when nothing matches.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public List<WebMeetingEnroll> findListByMeetingId(Integer meetingId) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebMeetingEnroll::getMeetingId, meetingId);
        return list(queryWrapper);
    }

    @Override
    public WebMeetingEnrollVO findMeetingEnrollWithSave(String mobile, WebMeetingEnroll params) {
        // A blank mobile returns null before any database or remote call is made.
        if (StringUtils.isBlank(mobile)) {
            return null;
        }
        WebMeetingEnroll webMeetingEnroll = findByMobileAndMeetingId(mobile, params.getMeetingId());
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByMobile(mobile);
        if (Objects.nonNull(webMeetingEnroll)) {
            WebMeetingEnrollVO meetingEnrollVO = CglibUtil.copy(webMeetingEnroll, WebMeetingEnrollVO.class);
            // When the enrollment exists but the mobile has no visitor registration, one is
            // created here so the returned VO always carries a card number.
            if (Objects.isNull(visitRegisterDTO)) {
                visitRegisterDTO = saveRegisterInfoByMeetingEnroll(webMeetingEnroll);
            }
            meetingEnrollVO.setCardNo(visitRegisterDTO.getCardNo());
            return meetingEnrollVO;
        }
        return null;
    }

    @Override
    public WebMeetingEnrollVO submitEnroll(WebMeetingEnrollDTO webMeetingEnrollDTO) {
        // A mobile in the DTO takes precedence over the one in the request context; when both are
        // blank, nothing is saved and null is returned.
        if (StringUtils.isBlank(webMeetingEnrollDTO.getMobile()) && StringUtils.isBlank(MyContext.mobile())) {
            return null;
        }
        String mobile = StringUtils.isBlank(webMeetingEnrollDTO.getMobile()) ? MyContext.mobile() : webMeetingEnrollDTO.getMobile();
        WebMeetingEnroll dbMeetingEnroll = findByMobileAndMeetingId(mobile, webMeetingEnrollDTO.getMeetingId());
        // Repeat submissions for the same mobile and meeting return a copy of the stored record
        // without saving again, touching the registration or sending another SMS.
        if (ObjectUtils.isNotEmpty(dbMeetingEnroll)) {
            return CglibUtil.copy(dbMeetingEnroll, WebMeetingEnrollVO.class);
        }
        WebMeeting webMeeting = webMeetingService.getById(webMeetingEnrollDTO.getMeetingId());
        if (Objects.isNull(webMeeting)) {
            throw new ServiceException("会议不存在");
        }
        if (!webMeeting.getIsOnline()) {
            throw new ServiceException("会议未上线");
        }
        WebMeetingEnroll webMeetingEnroll;
        // Outside a form submission, personal data is reused from the caller's latest other
        // enrollment or visitor registration. The per-enrollment fields are reset: id and
        // timestamps are nulled so save inserts a fresh row, tracking and charge mode come from
        // the DTO, and charge status starts unpaid.
        if (!webMeetingEnrollDTO.getIsFormSubmit()) {
            webMeetingEnroll = findOtherMeetingEnrollInfoByMobile(mobile);
            webMeetingEnroll = Objects.nonNull(webMeetingEnroll) ? webMeetingEnroll : new WebMeetingEnroll();
            webMeetingEnroll.setMeetingId(webMeetingEnrollDTO.getMeetingId());
            webMeetingEnroll.setCreateTime(null);
            webMeetingEnroll.setUpdateTime(null);
            webMeetingEnroll.setPreRegistUrl(webMeetingEnrollDTO.getPreRegistUrl());
            webMeetingEnroll.setTerminal(webMeetingEnrollDTO.getTerminal());
            webMeetingEnroll.setSource(webMeetingEnrollDTO.getSource());
            webMeetingEnroll.setChargeModeId(webMeetingEnrollDTO.getChargeModeId());
            webMeetingEnroll.setChargeStatus(false);
            webMeetingEnroll.setId(null);
        } else {
            webMeetingEnroll = CglibUtil.copy(webMeetingEnrollDTO, WebMeetingEnroll.class);
        }
        MySession session = MyContext.session();
        // The session name fills in only a blank name, while the user id and the resolved mobile
        // always overwrite whatever was copied.
        if (StringUtils.isBlank(webMeetingEnroll.getName())) {
            webMeetingEnroll.setName(session.getName());
        }
        webMeetingEnroll.setUserId(session.getUserId());
        webMeetingEnroll.setMobile(mobile);
        // For online-charged meetings the chosen charge mode must belong to this meeting; a zero
        // amount marks the enrollment paid at once, e.g. amount 0 gives chargeStatus true. Other
        // meetings record an amount of 0.
        if (isOnlineCharge(webMeeting)) {
            final WebMeetingChargeMode chargeMode = webMeetingChargeModeService.getById(webMeetingEnroll.getChargeModeId());
            if (!webMeeting.getId().equals(chargeMode.getMeetingId())) {
                throw new ServiceException("收费模式不属于该会议");
            }
            if (chargeMode.getAmount().intValue() == 0) {
                webMeetingEnroll.setChargeStatus(true);
            }
            webMeetingEnroll.setAmount(chargeMode.getAmount());
        } else {
            webMeetingEnroll.setAmount(0);
        }
        // The charge log is written first so its id can be stored on the enrollment. It receives a
        // random UUID in its 32-character unhyphenated form, and the flag is true exactly when the
        // meeting is not charged online.
        Integer chargeLogId = this.webMeetingChargeLogService.saveChargeLog(webMeetingEnroll, UUID.randomUUID().toString(true), !isOnlineCharge(webMeeting));
        webMeetingEnroll.setChargeLogId(chargeLogId);
        save(webMeetingEnroll);
        WebMeetingEnrollVO vo = CglibUtil.copy(webMeetingEnroll, WebMeetingEnrollVO.class);
        // No registration for this mobile means a new one with a fresh card number; an existing
        // one is overwritten with the enrollment data and keeps its card number.
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByMobile(webMeetingEnroll.getMobile());
        if (ObjectUtils.isEmpty(visitRegisterDTO)) {
            visitRegisterDTO = saveRegisterInfoByMeetingEnroll(webMeetingEnroll);
        } else {
            updateRegisterInfoByMeetingEnroll(webMeetingEnroll, visitRegisterDTO);
        }
        vo.setCardNo(visitRegisterDTO.getCardNo());
        // Online-charged enrollments get no SMS here, and neither do others lacking a mobile or a
        // name.
        boolean isSendMessage = !isOnlineCharge(webMeeting) && StringUtils.isNotBlank(webMeetingEnroll.getMobile()) && StringUtils.isNotBlank(webMeetingEnroll.getName());
        if (isSendMessage) {
            sendMessage(webMeetingEnroll);
        }
        return vo;
    }

    @Override
    public boolean isOnlineCharge(WebMeeting meeting) {
        return meeting.getChargeType().intValue() == MeetingChargeTypeEnum.ONLINE_CHARGE.getType();
    }

    @Override
    public WebMeetingEnroll findOtherMeetingEnrollInfoByMobile(String mobile) {
        // A blank argument falls back to the context mobile; if that is blank too, null is
        // returned without querying.
        mobile = StringUtils.isBlank(mobile) ? MyContext.mobile() : mobile;
        if (StringUtils.isBlank(mobile)) {
            return null;
        }
        // Newest enrollment for the mobile, further limited to the current user only when the
        // context has a user id; "limit 1" is appended as raw SQL.
        List<WebMeetingEnroll> list = lambdaQuery()
                .eq(WebMeetingEnroll::getMobile, mobile)
                .eq(Objects.nonNull(MyContext.userId()), WebMeetingEnroll::getUserId, MyContext.userId())
                .orderByDesc(WebMeetingEnroll::getCreateTime)
                .last("limit 1")
                .list();
        if (!CollectionUtils.isEmpty(list)) {
            final WebMeetingEnroll webMeetingEnroll = list.get(0);
            // The meeting id is cleared on the fetched entity so the caller must set the target
            // meeting; nothing is written back here.
            webMeetingEnroll.setMeetingId(null);
            return webMeetingEnroll;
        }

        // With no earlier enrollment, a visitor registration for the mobile is copied into
        // enrollment shape; null when neither exists.
        final VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByMobile(mobile);
        if (Objects.isNull(visitRegisterDTO)) {
            return null;
        }

        return CglibUtil.copy(visitRegisterDTO, WebMeetingEnroll.class);
    }

    /**
     * 根据会议报名记录保存登记信息
     */
    private VisitRegisterDTO saveRegisterInfoByMeetingEnroll(WebMeetingEnroll webMeetingEnroll) {
        // Builds a new registration from the enrollment and assigns a TEAM-type card number. The
        // source defaults to "meeting_enroll" when the enrollment has none, and id is nulled so a
        // new record is saved. The returned DTO carries the card number for the caller.
        VisitRegisterDTO visitRegisterDTO = VisitRegisterInfoConvert.convert(webMeetingEnroll);
        String cardNo = idGenerateService.nextIdStr(IdType.TEAM);
        visitRegisterDTO.setCardNo(cardNo);
        if (StringUtils.isBlank(webMeetingEnroll.getSource())) {
            visitRegisterDTO.setSource("meeting_enroll");
        }
        visitRegisterDTO.setId(null);
        visitRegisterDTO.setSmsStatus("SMSOK");
        visitRegisterDubboService.saveRegisterInfo(visitRegisterDTO);
        return visitRegisterDTO;
    }

    /**
     * 根据会议报名记录修改登记信息
     */
    private void updateRegisterInfoByMeetingEnroll(WebMeetingEnroll webMeetingEnroll, VisitRegisterDTO visitRegisterDTO) {
        // Copying the enrollment over the registration overwrites matching properties, id
        // included, so the registration's own id is kept and restored afterwards. createTime is
        // cleared before saving under that id.
        final Integer id = visitRegisterDTO.getId();
        CglibUtil.copy(webMeetingEnroll, visitRegisterDTO);
        visitRegisterDTO.setId(id);
        visitRegisterDTO.setCreateTime(null);
        visitRegisterDubboService.saveRegisterInfo(visitRegisterDTO);
    }
}
