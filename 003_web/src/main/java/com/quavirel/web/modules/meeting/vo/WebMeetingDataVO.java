package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议资料分享 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingDataVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 标题
     */
    private String title;

    /**
     * 文件地址
     */
    private String url;
}
