package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingExtend;

import java.util.List;

/**
 * <p>
 *  活动表
 服务类
 * </p>
 *
 */
public interface WebMeetingService extends IService<WebMeeting> {

    /**
     * 分页
     * @param webMeetingExtend
     * @return
     */
    Page<WebMeeting> findPage(WebMeetingExtend webMeetingExtend);

    /**
     * 根据主题ID查询活动
     * @param webMeeting
     * @return
     */
    List<WebMeeting> findList(WebMeeting webMeeting);

    /**
     * 根据ID列表查询信息
     * @param meetingIds
     * @return
     */
    List<WebMeeting> findListByIds(List<Integer> meetingIds);

    /**
     * 查询主题下关联的活动列表
     * @param meeting 活动
     * @param themeName 主题名称
     * @return
     */
    List<WebMeeting> findThemeList(WebMeeting meeting, String themeName);
}
