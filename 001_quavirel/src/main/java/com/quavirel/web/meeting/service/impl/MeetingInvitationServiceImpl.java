/*
 * Stores one invitation page configuration per meeting and builds its display view.
 * saveOrUpdateMeetingInvitation checks that the meeting exists and, on inserts, that no
 * configuration exists yet. On edits it first passes blank page colours to a mapper update, then
 * saves. getByMeetingId merges the configuration with the meeting's audit and charge settings, and
 * savePreviewData upserts by meeting id with the preview status.
 */
package com.quavirel.web.meeting.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingDao;
import com.quavirel.web.meeting.entity.MeetingInvitation;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.enums.MeetingChargeTypeEnum;
import com.quavirel.web.meeting.enums.MeetingInvitationStatusEnum;
import com.quavirel.web.meeting.mapper.MeetingInvitationMapper;
import com.quavirel.web.meeting.service.MeetingInvitationService;
import com.quavirel.web.meeting.vo.MeetingInvitationVO;

import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 *
 * 会议邀请函 (MeetingInvitation)表服务实现类
 *
 */
@Service
public class MeetingInvitationServiceImpl extends ServiceImpl<MeetingInvitationMapper, MeetingInvitation> implements MeetingInvitationService {

    /**
     * Meeting lookup used both to validate meeting ids and to read the audit and charge settings.
     */
    private final WebMeetingDao webMeetingDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveOrUpdateMeetingInvitation(MeetingInvitation meetingInvitation) {
        // 1.校验会议是否存在
        Integer meetingId = meetingInvitation.getMeetingId();
        if (Objects.isNull(meetingId)) {
            throw new RuntimeException("会议id不能为空");
        }
        WebMeeting webMeeting = webMeetingDao.selectById(meetingId);
        Assert.notNull(webMeeting, "该会议不存在");

        // 2.判断是保存还是编辑, 新增时如果同一会议已存在邀请函, 则不允许添加
        if (Objects.isNull(meetingInvitation.getId())) {
            // Runs only for inserts, where id is null; counting on edits would block every update
            // of the existing row. Example: a meeting that already has one configuration gives
            // count 1, and the assert throws IllegalArgumentException.
            Integer count = baseMapper.selectCount(Wrappers.<MeetingInvitation>lambdaQuery()
                .eq(MeetingInvitation::getMeetingId, meetingId));
            Assert.isTrue(count <= 0, "该会议已添加过邀请函配置");
        }

        // 3.编辑时如果页面颜色有为空的, 更新页面颜色
        updatePageColorIFNull(meetingInvitation);
        // A null id makes MyBatis-Plus insert; a set id makes it update.
        return saveOrUpdate(meetingInvitation);
    }

    /**
     * Acts only on edits, and only when at least one of the four colours is blank: null, empty or
     * whitespace by StrUtil. All four values and the id go to the mapper, whose SQL decides what
     * is written.
     */
    private void updatePageColorIFNull(MeetingInvitation meetingInvitation) {
        if (Objects.isNull(meetingInvitation.getId())) {
            // 新增时不处理
            return;
        }
        String pageBtnBgColor = meetingInvitation.getPageBtnBgColor();
        String pageTitleColor = meetingInvitation.getPageTitleColor();
        String pageCardBgColor = meetingInvitation.getPageCardBgColor();
        String pageBtnTextColor = meetingInvitation.getPageBtnTextColor();
        if (StrUtil.isAllNotBlank(pageBtnBgColor, pageTitleColor, pageCardBgColor, pageBtnTextColor)) {
            return;
        }
        baseMapper.updatePageColorIFNull(pageBtnBgColor, pageTitleColor, pageCardBgColor, pageBtnTextColor, meetingInvitation.getId());
    }

    @Override
    public MeetingInvitationVO getByMeetingId(Integer meetingId) {
        MeetingInvitation meetingInvitation = baseMapper.selectOne(Wrappers.<MeetingInvitation>lambdaQuery()
            .eq(MeetingInvitation::getMeetingId, meetingId));
        if (Objects.isNull(meetingInvitation)) {
            // 如果邀请函配置不存在, 直接返回空
            return null;
        }
        // A missing meeting does not fail the call; isReview and isCharge are then not set here.
        WebMeeting webMeeting = webMeetingDao.selectById(meetingId);
        // 此处需要判断会议是否免费收费
        MeetingInvitationVO meetingInvitationVO = CglibUtil.copy(meetingInvitation, MeetingInvitationVO.class);
        if (Objects.nonNull(webMeeting)) {
            meetingInvitationVO.setIsReview(webMeeting.getIsAudit());
            // Any charge type other than NO_CHARGE counts as charged.
            meetingInvitationVO.setIsCharge(webMeeting.getChargeType() != MeetingChargeTypeEnum.NO_CHARGE.getType());
        }
        return meetingInvitationVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean savePreviewData(MeetingInvitation meetingInvitation) {
        if (Objects.isNull(meetingInvitation.getMeetingId())) {
            throw new RuntimeException("会议id不能为空");
        }
        MeetingInvitation meetingInvitationDb = baseMapper.selectOne(Wrappers.<MeetingInvitation>lambdaQuery()
                .eq(MeetingInvitation::getMeetingId, meetingInvitation.getMeetingId()));
        // Reusing the stored id makes saveOrUpdate update the meeting's existing row instead of
        // inserting a second one. When no row is stored, any id from the caller is kept.
        if (Objects.nonNull(meetingInvitationDb)) {
            meetingInvitation.setId(meetingInvitationDb.getId());
        }
        meetingInvitation.setStatus(MeetingInvitationStatusEnum.PREVIEW.getStatus());
        return this.saveOrUpdate(meetingInvitation);
    }

    public MeetingInvitationServiceImpl(final WebMeetingDao webMeetingDao) {
        this.webMeetingDao = webMeetingDao;
    }
}
