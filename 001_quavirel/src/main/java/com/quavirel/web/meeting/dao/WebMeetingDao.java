/*
 * MyBatis-Plus mapper for meeting rows: it inherits the standard CRUD and adds one paged inviter
 * query.
 */
package com.quavirel.web.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.meeting.dto.WebMeetingDTO;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.vo.WebMeetingVO;

import org.apache.ibatis.annotations.Param;

public interface WebMeetingDao extends BaseMapper<WebMeeting> {

    /**
     * SQL sees the filter's fields under the webMeeting prefix, and the Page argument carries the
     * paging.
     */
    Page<WebMeetingVO> findInviterMeetingPage(@Param("page") Page<Object> pageInfo,
                                              @Param("webMeeting") WebMeetingDTO webMeeting);


}
