package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 慧客室会议 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebTopicMeetingVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 会议地址
     */
    private String address;

    /**
     * 举办日期
     */
    private LocalDate holdDate;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;
}
