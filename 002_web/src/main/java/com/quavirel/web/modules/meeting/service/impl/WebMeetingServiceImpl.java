/*
 * Builds MyBatis-Plus lambda query wrappers over the meeting table and runs them through the
 * inherited page and list helpers. findPage combines optional filters from a WebMeetingExtend.
 * Each filter is added only when its value is non-empty. It also applies an end-time filter and,
 * when a logged-in user asks for their own enrolments, an id filter built from the enrolment
 * service. findList and findThemeList instead seed the wrapper from a meeting entity's non-null
 * fields. Three of the four queries share the same raw ordering suffix, appended through last().
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.modules.meeting.dao.WebMeetingDao;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.entity.WebMeetingExtend;
import com.quavirel.web.modules.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.modules.meeting.service.WebMeetingService;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 会议记录表 服务实现类
 *
 */
@Service("webMeetingService")
public class WebMeetingServiceImpl extends ServiceImpl<WebMeetingDao, WebMeeting> implements WebMeetingService {

    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;

    @Override
    public Page<WebMeeting> findPage(WebMeetingExtend webMeeting) {
        // Only online meetings are returned. The first argument of each eq, like and ne call is a
        // condition, so a null or empty filter value adds no clause. Keyword is matched as a
        // substring with LIKE, the other filters exactly, and notEqualId excludes that one id.
        LambdaQueryWrapper<WebMeeting> queryWrapper = new LambdaQueryWrapper<WebMeeting>()
                .eq(WebMeeting::getIsOnline,true)
                .eq(ObjectUtils.isNotEmpty(webMeeting.getIsRegistPage()),WebMeeting::getIsRegistPage,webMeeting.getIsRegistPage())
                .eq(ObjectUtils.isNotEmpty(webMeeting.getType()),WebMeeting::getType,webMeeting.getType())
                .eq(ObjectUtils.isNotEmpty(webMeeting.getThemeId()),WebMeeting::getThemeId,webMeeting.getThemeId())
                .like(ObjectUtils.isNotEmpty(webMeeting.getKeyword()),WebMeeting::getKeyword,webMeeting.getKeyword())
                .eq(ObjectUtils.isNotEmpty(webMeeting.getYear()),WebMeeting::getYear,webMeeting.getYear())
                .eq(ObjectUtils.isNotEmpty(webMeeting.getSearchDate()),WebMeeting::getHoldDate,webMeeting.getSearchDate())
                .ne(ObjectUtils.isNotEmpty(webMeeting.getNotEqualId()),WebMeeting::getId,webMeeting.getNotEqualId());
        if (ObjectUtils.isNotEmpty(webMeeting.getSearchKey())) {
            // The three ORed LIKE clauses are wrapped in and(...) so they are parenthesised as one
            // group and cannot widen the ANDed filters above.
            queryWrapper.and(wrapper -> {
                wrapper.like(WebMeeting::getBigTitle, webMeeting.getSearchKey())
                        .or().like(WebMeeting::getLabel,webMeeting.getSearchKey())
                        .or().like(WebMeeting::getTitle,webMeeting.getSearchKey());
            });
        }

        // Compares end time with the server's current time: the BEGIN constant keeps meetings
        // ending at or before now, the END constant those ending at or after now. Any other status
        // adds no time clause.
        if (WebConstant.MEETING_STATUS_BEGIN.equals(webMeeting.getMeetingStatus())){
            queryWrapper.le(WebMeeting::getEndTime,LocalDateTime.now());
        }else if (WebConstant.MEETING_STATUS_END.equals(webMeeting.getMeetingStatus())){
            queryWrapper.ge(WebMeeting::getEndTime,LocalDateTime.now());
        }
        // Applies only when the user is logged in; otherwise the enrolment flag is ignored and all
        // matching meetings are returned.
        if (WebConstant.MEETING_ENROLL_YES.equals(webMeeting.getEnrollStatus()) && MyContext.isLogin()){
            //查询我的报名
            List<WebMeetingEnroll> list = webMeetingEnrollService.findByUId(MyContext.userId());
            if (!CollectionUtils.isEmpty(list)){
                List<Integer> meetingIds = list.stream().map(v -> v.getMeetingId()).collect(Collectors.toList());
                queryWrapper.in(WebMeeting::getId,meetingIds);
            } else {
                // With no enrolments the IN list would be empty, so an empty page with the
                // requested number and size is returned without querying.
                return new Page<>(webMeeting.getPageNum(), webMeeting.getPageSize());
            }
        }

        // Sorts pinned rows first, then meetings that have not yet ended ahead of ended ones.
        // Among open meetings, if() sorts the earliest end time first. Ended ones all tie at 0
        // there and fall through to end_time desc, so the most recently ended come first. last()
        // appends the text verbatim, so it must stay the final SQL fragment.
        queryWrapper.last("order by is_top desc,end_time<now(),if(end_time<now(),0,end_time),end_time desc");// 根据 is_top 和 endTime 排序
        return page(new Page<>(webMeeting.getPageNum(), webMeeting.getPageSize()),queryWrapper);
    }

    @Override
    public List<WebMeeting> findList(WebMeeting webMeeting) {
        // Passing the entity to the constructor turns its non-null fields into equality
        // conditions; with every field null, all rows are listed.
        LambdaQueryWrapper<WebMeeting> queryWrapper = new LambdaQueryWrapper<>(webMeeting);
        queryWrapper.last("order by is_top desc,end_time<now(),if(end_time<now(),0,end_time),end_time desc");// 根据 is_top 和 endTime 排序
        return list(queryWrapper);
    }

    @Override
    public List<WebMeeting> findListByIds(List<Integer> ids) {
        LambdaQueryWrapper<WebMeeting> queryWrapper = new LambdaQueryWrapper<>();
        // Unlike the other queries, no ordering is applied here.
        queryWrapper.eq(WebMeeting::getIsOnline,true)
                .in(WebMeeting::getId, ids);
        return list(queryWrapper);
    }

    @Override
    public List<WebMeeting> findThemeList(WebMeeting webMeeting,String year) {
        // Besides the entity's non-null fields, start time must be greater than the given year
        // string and only meetings linked to a theme are kept.
        LambdaQueryWrapper<WebMeeting> queryWrapper = new LambdaQueryWrapper<>(webMeeting)
                .gt(WebMeeting::getStartTime,year)
                .isNotNull(WebMeeting::getThemeId);
        queryWrapper.last("order by is_top desc,end_time<now(),if(end_time<now(),0,end_time),end_time desc");// 根据 is_top 和 endTime 排序
        return list(queryWrapper);
    }
}
