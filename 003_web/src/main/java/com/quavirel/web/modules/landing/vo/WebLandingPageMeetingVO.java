package com.quavirel.web.modules.landing.vo;

import com.quavirel.web.common.vo.BaseVO;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 着陆页会议 VO
 */
@Data
public class WebLandingPageMeetingVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 着陆页id
     */
    private Integer landingId;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;

    /**
     * 会议大标题
     */
    private String bigTitle;

    /**
     * 会议标题
     */
    private String title;

    /**
     * 会议地址
     */
    private String address;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

    /**
     * 举办日期
     */
    private LocalDateTime holdDate;

    /**
     * 缩略图路径
     */
    private String thumbnailUrl;
}
