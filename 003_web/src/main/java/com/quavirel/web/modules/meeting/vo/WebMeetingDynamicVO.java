package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议动态 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingDynamicVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 图片地址
     */
    private String imageUrl;

    /**
     * 链接地址
     */
    private String linkUrl;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;

    /**
     * 语言
     */
    private Integer language;
}
