package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议嘉宾 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingGuestVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 职位
     */
    private String position;

    /**
     * 头像地址
     */
    private String imageUrl;
}
