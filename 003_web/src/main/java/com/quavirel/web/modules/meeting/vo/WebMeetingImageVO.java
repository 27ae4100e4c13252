package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议图片 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingImageVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 图片地址
     */
    private String url;

    /**
     * 标题
     */
    private String title;
}
