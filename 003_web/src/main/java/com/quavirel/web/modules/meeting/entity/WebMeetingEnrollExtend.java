package com.quavirel.web.modules.meeting.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议报名（批量报名的会议id）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingEnrollExtend extends WebMeetingEnroll {

    /**
     * 会议id列表
     */
    private List<Integer> ids;
}
