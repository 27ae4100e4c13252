/*
 * Reads enrollment rows through MyBatis-Plus and sends the enrollment confirmation SMS. The
 * finders build equality filters on user, meeting, mobile or charge-log id. sendMessage takes its
 * text from a default or from the meeting's own template, fetched through WebMeetingService, then
 * passes the mobile number and text to the remote SMS service. The enrollment's name, mobile and
 * meeting id must be set before sendMessage is called.
 */
package com.quavirel.web.meeting.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingEnrollDao;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.service.WebMeetingService;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.pojo.Resp;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("webMeetingEnrollService")
public class WebMeetingEnrollServiceImpl extends ServiceImpl<WebMeetingEnrollDao, WebMeetingEnroll> implements WebMeetingEnrollService {

    /**
     * Remote SMS client injected by Dubbo. The Resp it returns is only logged, so a failure
     * reported there does not reach callers.
     */
    @Reference
    private SmsServiceExport smsServiceExport;

    /**
     * Local Spring bean, used here only to load the meeting whose SMS template applies.
     */
    @Autowired
    private WebMeetingService webMeetingService;

    @Override
    public WebMeetingEnroll findByUIdAndMId(Integer userId, Integer meetingId){
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>().eq(WebMeetingEnroll::getUserId,userId);
        queryWrapper.eq(WebMeetingEnroll::getMeetingId,meetingId);
        // With one argument, getOne returns null when no enrollment exists and throws if the user
        // has more than one for this meeting.
        return this.getOne(queryWrapper);
    }

    @Override
    public List<WebMeetingEnroll> findByUId(Integer userId){
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>().eq(WebMeetingEnroll::getUserId,userId);
        // Returns all of the user's enrollments, unordered, or an empty list.
        return this.list(queryWrapper);
    }

    @Override
    public List<WebMeetingEnroll> findByUIdAndMIds(Integer userId, List<Integer> meetingIds){
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>().eq(WebMeetingEnroll::getUserId,userId);
        // Fetches the user's enrollments among the given meetings in one IN query. For example,
        // meetings 3, 7 and 9, where the user joined only 7, yield one row.
        queryWrapper.in(WebMeetingEnroll::getMeetingId,meetingIds);
        return this.list(queryWrapper);
    }

    @Override
    public void sendMessage(WebMeetingEnroll webMeetingEnroll){
        //短信模板内容
        String content = "尊敬的"+webMeetingEnroll.getName()+"，您好！您已成功报名本次会议，期待您准时参加！ 【示例展会】";
        //查询活动信息
        WebMeeting webMeeting = webMeetingService.getById(webMeetingEnroll.getMeetingId());
        // isNotEmpty rejects only null and the empty string, so a whitespace-only template still
        // replaces the default text.
        if(StringUtils.isNotEmpty(webMeeting.getSmsContent())){
            // Every {姓名} placeholder becomes the enrollee's name. For example, the template "Dear
            // {姓名}, see you" with name Wang becomes "Dear Wang, see you".
            content = webMeeting.getSmsContent().replace("{姓名}",webMeetingEnroll.getName());
            // The bracketed signature is appended only when the template does not already contain
            // it, so it is not added a second time. The default text already ends with it.
            if (content.indexOf("【示例展会】") == -1){
                content = content + "【示例展会】";
            }
        }
        Resp resp = smsServiceExport.sendMsg(webMeetingEnroll.getMobile(),content);
        // The response is written at debug level only and is not inspected.
        log.debug("sendMessage=================>"+resp.toString());
    }

    @Override
    public WebMeetingEnroll findByChargeLogId(Integer chargeLogId){
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>();
        queryWrapper.eq(WebMeetingEnroll::getChargeLogId,chargeLogId);
        List<WebMeetingEnroll> list = this.list(queryWrapper);
        // If several enrollments reference one charge log, the first of an unordered list is
        // returned. No match gives null.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public WebMeetingEnroll findByMobileAndMeetingId(String mobile, Integer meetingId){
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>();
        queryWrapper.eq(WebMeetingEnroll::getMobile,mobile).eq(WebMeetingEnroll::getMeetingId,meetingId);
        List<WebMeetingEnroll> list = this.list(queryWrapper);
        // Matching by mobile lets an enrollment be found without a user id. If there are
        // duplicates, the first unordered row wins, and none gives null.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public List<WebMeetingEnroll> findListByMeetingId(Integer meetingId) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>()
                .eq(WebMeetingEnroll::getMeetingId, meetingId);
        // Every enrollment of the meeting, unordered, or an empty list when there are none.
        return this.list(queryWrapper);
    }
}
