/*
 * Mapper for meeting invitation pages: it inherits the standard CRUD and declares one color
 * update.
 */
package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingInvitation;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 会议邀请函 Mapper 接口
 * </p>
 */
public interface MeetingInvitationMapper extends BaseMapper<MeetingInvitation> {

    void updatePageColorIFNull(@Param("pageBtnBgColor") String pageBtnBgColor,@Param("pageTitleColor") String pageTitleColor,@Param("pageCardBgColor") String pageCardBgColor,@Param("pageBtnTextColor") String pageBtnTextColor,@Param("id") Integer id);
}
