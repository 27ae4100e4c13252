/*
 * Service contract for published meetings: paged and plain queries from one DTO filter, create and
 * update from the same DTO, and an inviter-scoped page.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.WebMeetingDTO;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.vo.WebMeetingVO;

import java.util.List;

/**
 * <p>
 * 会议发布表 服务类
 * </p>
 *
 */
public interface WebMeetingService extends IService<WebMeeting> {

    /**
     * Returns VO rows rather than entities, unlike findList.
     */
    Page<WebMeetingVO> findPage(WebMeetingDTO meetingDTO);

    /**
     * 查询方法
     */
    List<WebMeeting> findList(WebMeetingDTO meetingDTO);

    /**
     * 添加会议信息
     */
    void saveMeeting(WebMeetingDTO webMeetingDTO);

    /**
     * 更新会议信息
     */
    void updateMeeting(WebMeetingDTO webMeetingDTO);


    /**
     * 根据邀请人id查看会议信息
     * @param meetingDTO
     */
    Page<WebMeetingVO> findInviterMeetingPage(WebMeetingDTO meetingDTO);
}
