/*
 * Manages meetings and the data attached to them. It lists meetings with dynamic filters and fills
 * each page with enrollment statistics, charge modes and inviter ids. It creates or updates a
 * meeting together with its charge modes and invitation links in one transaction. It also lists
 * the meetings linked to an inviter, with enroll counts limited to that inviter's sources, and
 * sends a registration text message. findPage and findList share buildQueryWrapper, and
 * saveMeeting and updateMeeting both validate through checkParam before any write.
 */
package com.quavirel.web.meeting.service.impl;

import cn.hutool.core.collection.CollStreamUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dao.WebMeetingDao;
import com.quavirel.web.meeting.dto.WebMeetingDTO;
import com.quavirel.web.meeting.entity.MeetingInviterSource;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.enums.MeetingChargeTypeEnum;
import com.quavirel.web.meeting.enums.MeetingStatusEnum;
import com.quavirel.web.meeting.service.MeetingInvitationLinkService;
import com.quavirel.web.meeting.service.MeetingInviterSourceService;
import com.quavirel.web.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.service.WebMeetingService;
import com.quavirel.web.meeting.vo.WebMeetingVO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 会议表-ServiceImpl
 *
 */
@Slf4j
@Service("webMeetingService")
@RequiredArgsConstructor
public class WebMeetingServiceImpl extends ServiceImpl<WebMeetingDao, WebMeeting> implements WebMeetingService {

    /**
     * Final collaborators are injected through the Lombok-generated constructor.
     */
    private final WebMeetingEnrollService webMeetingEnrollService;

    private final WebMeetingChargeModeService webMeetingChargeModeService;

    private final SmsService smsService;

    private final MeetingInvitationLinkService meetingInvitationLinkService;

    private final MeetingInviterSourceService meetingInviterSourceService;

    /**
     * Resolved as a Dubbo remote reference rather than through the constructor; check = false lets
     * the application start while no provider is available.
     */
    @Reference(check = false)
    private VisitRegisterDubboService visitRegisterDubboService;

    @Override
    public Page<WebMeetingVO> findPage(WebMeetingDTO webMeeting) {

        LambdaQueryWrapper<WebMeeting> queryWrapper = buildQueryWrapper(webMeeting);
        queryWrapper.orderByDesc(WebMeeting::getCreateTime);
        Page<WebMeeting> page = this.page(new Page<>(webMeeting.getPageNum(), webMeeting.getPageSize()), queryWrapper);

        // With no matches, this returns at once and skips the three follow-up queries below.
        if(page.getTotal() <= 0) {
            return new Page<>();
        }

        // Copies the entity page into a VO page so that the statistics fields can be filled in.
        Page<WebMeetingVO> pageVO = BaseVO.conversion(page, WebMeetingVO.class);

        List<WebMeetingVO> records = pageVO.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return pageVO;
        }

        // Collects the page's meeting ids so that enrollments, charge modes and inviter links are
        // each fetched with one IN query, not one query per meeting.
        List<Integer> meetingIdList = CollStreamUtil.toList(records, WebMeetingVO::getId);

        Map<Integer, List<WebMeetingEnroll>> meetingEnrollMap = webMeetingEnrollService.lambdaQuery()
                .in(WebMeetingEnroll::getMeetingId, meetingIdList).list()
                .stream().collect(Collectors.groupingBy(WebMeetingEnroll::getMeetingId));

        Map<Integer, List<WebMeetingChargeMode>> meetingChargeModeMap = webMeetingChargeModeService.lambdaQuery()
                .in(WebMeetingChargeMode::getMeetingId, meetingIdList).list()
                .stream().collect(Collectors.groupingBy(WebMeetingChargeMode::getMeetingId));

        Map<Integer, List<Integer>> meetingInvitationLinkMap = meetingInvitationLinkService
                .getMeetingInviterIdByMeetingIdsGroupByMeetingId(meetingIdList);

        for (WebMeetingVO meetingVO : records) {
            List<WebMeetingEnroll> enrollList = meetingEnrollMap.get(meetingVO.getId());

            // Meetings with no enrollments keep whatever enrolls, signs and scenes values the
            // conversion left. Example: 5 enrollments, of which 3 have sign true and 1 has source
            // meetingScene, give enrolls 5, signs 3, noSings 2 and scenes 1. A null sign counts as
            // not signed.
            if (!CollectionUtils.isEmpty(enrollList)) {
                meetingVO.setEnrolls((long) enrollList.size());
                long count = enrollList.stream().filter(v -> v != null && v.getSign() != null && v.getSign()).count();
                meetingVO.setSigns(count);
                meetingVO.setNoSings(meetingVO.getEnrolls() - count);
                long sceneCount = enrollList.stream().filter(v -> v != null && v.getSource() != null && StringUtils.equals("meetingScene", v.getSource())).count();
                meetingVO.setScenes(sceneCount);
            }

            // Missing entries fall back to empty lists, so meetings with no charge modes or
            // inviters get empty lists instead of null.
            meetingVO.setModeList(meetingChargeModeMap.getOrDefault(meetingVO.getId(), Collections.emptyList()));
            meetingVO.setInviterIds(meetingInvitationLinkMap.getOrDefault(meetingVO.getId(), Collections.emptyList()));
        }
        return pageVO;
    }

    @Override
    public List<WebMeeting> findList(WebMeetingDTO webMeeting) {
        LambdaQueryWrapper<WebMeeting> queryWrapper = buildQueryWrapper(webMeeting);
        queryWrapper.orderByDesc(WebMeeting::getCreateTime);
        return this.list(queryWrapper);
    }


    /**
     * Every condition applies only when its DTO field is set. Text fields match by LIKE, and
     * holdDate is bounded inclusively by startMeetingDate and endMeetingDate.
     */
    private LambdaQueryWrapper<WebMeeting> buildQueryWrapper(WebMeetingDTO meeting ){
        // The meeting status picks a window on endTime: TRAILER keeps meetings ending now or
        // later, HISTORY keeps those ending now or earlier, and any other status adds neither
        // bound. searchKey sits in its own AND group, so its title OR bigTitle match cannot bypass
        // the other conditions.
        return Wrappers.<WebMeeting>lambdaQuery()
                .eq(Objects.nonNull(meeting.getIsTop()), WebMeeting::getIsTop, meeting.getIsTop())
                .eq(Objects.nonNull(meeting.getIsIdentity()), WebMeeting::getIsIdentity, meeting.getIsIdentity())
                .eq(Objects.nonNull(meeting.getChargeType()), WebMeeting::getChargeType, meeting.getChargeType())
                .eq(Objects.nonNull(meeting.getType()), WebMeeting::getType, meeting.getType())
                .eq(Objects.nonNull(meeting.getIsOnline()), WebMeeting::getIsOnline, meeting.getIsOnline())
                .ge(
                         Objects.nonNull(meeting.getMeetingStatus())
                                &&
                                meeting.getMeetingStatus() == MeetingStatusEnum.TRAILER.getStatus()
                        , WebMeeting::getEndTime, LocalDateTime.now())
                .le(
                         Objects.nonNull(meeting.getMeetingStatus())
                                &&
                                meeting.getMeetingStatus() == MeetingStatusEnum.HISTORY.getStatus()
                        , WebMeeting::getEndTime, LocalDateTime.now())
                .like(StringUtils.isNotBlank(meeting.getKeyword()), WebMeeting::getKeyword, meeting.getKeyword())
                .eq(Objects.nonNull(meeting.getThemeId()), WebMeeting::getThemeId, meeting.getThemeId())
                .like(StringUtils.isNotBlank(meeting.getTitle()), WebMeeting::getTitle, meeting.getTitle())
                .like(StringUtils.isNotBlank(meeting.getBigTitle()), WebMeeting::getBigTitle, meeting.getBigTitle())
                .ge(Objects.nonNull(meeting.getStartMeetingDate()), WebMeeting::getHoldDate, meeting.getStartMeetingDate())
                .le(Objects.nonNull(meeting.getEndMeetingDate()), WebMeeting::getHoldDate, meeting.getEndMeetingDate())
                .and(StringUtils.isNotBlank(meeting.getSearchKey()), i -> i
                        .like(WebMeeting::getTitle, meeting.getSearchKey())
                        .or()
                        .like(WebMeeting::getBigTitle, meeting.getSearchKey()));
    }

    /**
     * Without template text, sends a default Chinese confirmation that greets the registrant by
     * name. Otherwise every {姓名} placeholder in the template is replaced with the name. Example:
     * the template "{姓名}，您好" with the name Alex becomes "Alex，您好".
     */
    public void sendSms(String name, String mobile,String smsContent) {
        if(StringUtils.isEmpty(smsContent)){
            smsContent = name + "，您好！本次会议由ITES深圳工业展主办或联合举办，您已成功报名本次会议，会议现场席位有限，期待您准时参加。";

        }else{
           smsContent = smsContent.replace("{姓名}",name);

        }

        // The provider's response is only logged at debug level and does not change control flow.
        SmsResponse smsResponse = smsService.sendSmsMsg(mobile, smsContent);
        log.debug("sendMessage=================>" + smsResponse.toString());

    }

    /**
     * Runs in one transaction that rolls back on any exception, checked or not. The meeting row,
     * its charge modes and its invitation links are therefore written together or not at all.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveMeeting(WebMeetingDTO webMeetingDTO) {
        checkParam(webMeetingDTO);
        final WebMeeting webMeeting = CglibUtil.copy(webMeetingDTO, WebMeeting.class);
        // The insert must come first: it sets the generated id on webMeeting, and the two
        // following calls link their rows through that id.
        baseMapper.insert(webMeeting);

        //报名费用配置
        webMeetingChargeModeService.saveMeetingChargeMode(webMeetingDTO.getModeList(),webMeeting.getId());

        //邀请人配置
        meetingInvitationLinkService.saveMeetingInvitationLink(webMeetingDTO.getInviterIds(),webMeeting.getId());
    }

    /**
     * Same transaction and validation rules as saveMeeting. updateById writes by the id carried in
     * the DTO, and the same id is passed to the charge mode and invitation link calls.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateMeeting(WebMeetingDTO webMeetingDTO) {
        checkParam(webMeetingDTO);
        baseMapper.updateById(CglibUtil.copy(webMeetingDTO, WebMeeting.class));
        webMeetingChargeModeService.saveMeetingChargeMode(webMeetingDTO.getModeList(),webMeetingDTO.getId());
        meetingInvitationLinkService.saveMeetingInvitationLink(webMeetingDTO.getInviterIds(),webMeetingDTO.getId());
    }

    @Override
    public Page<WebMeetingVO> findInviterMeetingPage(WebMeetingDTO webMeeting) {

        Integer inviterId = webMeeting.getInviterId();
        // Without an inviter or linked meetings, returns an empty page that still carries the
        // requested page number and size.
        if(Objects.isNull(inviterId)){
            return new Page<>(webMeeting.getPageNum(), webMeeting.getPageSize());
        }

        List<Integer> meetingIds = meetingInvitationLinkService.getMeetingIdByInviterId(inviterId);
        if(CollectionUtils.isEmpty(meetingIds)){
            return new Page<>(webMeeting.getPageNum(), webMeeting.getPageSize());
        }

        // Stores the linked ids on the caller's DTO so that the mapper query can restrict its
        // results to them.
        webMeeting.setMeetingIds(meetingIds);

        Page<WebMeetingVO> page = this.baseMapper.findInviterMeetingPage(new Page<>(webMeeting.getPageNum() , webMeeting.getPageSize()), webMeeting);
        if(page.getTotal() <=0){
            return page;
        }

        // Enroll counts include only enrollments whose source is one of this inviter's source
        // keys; a meeting with no such enrollments shows 0.
        List<MeetingInviterSource> inviterSourceList = meetingInviterSourceService.findByInviterId(inviterId);
        List<String> sourceKeys = inviterSourceList.stream()
                .map(MeetingInviterSource::getSourceKey)
                .collect(Collectors.toList());
        Map<Integer, Long> enrollCountMap = webMeetingEnrollService.findEnrollCountByMeetingIdsAndSource(meetingIds, sourceKeys);
        page.getRecords().forEach(webMeetingVO -> {
            webMeetingVO.setEnrolls(enrollCountMap.getOrDefault(webMeetingVO.getId(), 0L));
        });
        return page;
    }

    /**
     * For the no-charge and online-charge types, the audit and entry code flags are required. An
     * audited meeting also needs success text, and a meeting without an entry code needs entry
     * text. Every other charge type only needs enrollment process text. Each failure throws a
     * RuntimeException with a Chinese message before anything is written.
     */
    private void checkParam(WebMeetingDTO webMeetingDTO) {
        Integer chargeType = webMeetingDTO.getChargeType();
        if (chargeType.equals(MeetingChargeTypeEnum.NO_CHARGE.getType()) || chargeType.equals(MeetingChargeTypeEnum.ONLINE_CHARGE.getType())) {
            if(Objects.isNull(webMeetingDTO.getIsAudit())){
                throw new RuntimeException("报名审核不能为空");
            }
            if(webMeetingDTO.getIsAudit().equals(Boolean.TRUE) && StringUtils.isBlank(webMeetingDTO.getEnrollSuccessDesc())) {
                throw new RuntimeException("报名成功提醒审核文字不能为空");
            }
            if(Objects.isNull(webMeetingDTO.getHasEntryCode())) {
                throw new RuntimeException("是否显示入场码不能为空");
            }

            if(webMeetingDTO.getHasEntryCode().equals(Boolean.FALSE) && StringUtils.isBlank(webMeetingDTO.getEntryDesc())) {
                throw new RuntimeException("入场方式显示文字不能为空");
            }

        }else {
            if (StringUtils.isBlank(webMeetingDTO.getEnrollProcessDesc())) {
                throw new RuntimeException("报名流程描述不能为空");
            }
        }

    }

}
