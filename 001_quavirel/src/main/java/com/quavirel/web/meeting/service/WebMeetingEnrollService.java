/*
 * Service contract for enrollment records: lookups by meeting, mobile or entity filter, paged
 * queries, per-meeting counts filtered by channel, and Excel imports, on top of MyBatis-Plus CRUD.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.WebMeetingEnrollDTO;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 报名信息表 服务类
 * </p>
 *
 */
public interface WebMeetingEnrollService extends IService<WebMeetingEnroll> {

    List<WebMeetingEnroll> findListByMeetingId(Integer meetingId);

    Page<WebMeetingEnroll> findPage(WebMeetingEnroll webMeetingEnroll);

    List<WebMeetingEnroll> findList(WebMeetingEnroll webMeetingEnroll);

    /**
     * Returns a list, so callers must handle zero matches or several enrollments for one mobile in
     * a meeting.
     */
    List<WebMeetingEnroll> findByMobileAndMeetingId(String mobile, Integer meetingId);



    /**
     * 根据会议id集合获取会议的报名人数map（key为meetingid，value为人数）
     * @param meetingIds 会议id集合
     * @param enrollSource 报名渠道集合
     */
    Map<Integer,Long> findEnrollCountByMeetingIdsAndSource(List<Integer> meetingIds, List<String> enrollSource);

    Page<WebMeetingEnroll> findInviterMeetingEnrollPage(WebMeetingEnrollDTO meetingEnroll);

    /**
     * 使用Excel导入登记
     * @param file 文件
     * @return 导入结果
     * @throws IOException
     */
    String importInviterEnrollExcel(MultipartFile file, Integer meetingId, Integer inviterId ) throws IOException;

    /**
     * Unlike the inviter import, this one takes no inviter id; read failures surface as
     * IOException, and the outcome comes back as a string.
     */
    String importEnrollExcel(MultipartFile file, Integer meetingId) throws IOException;
}
