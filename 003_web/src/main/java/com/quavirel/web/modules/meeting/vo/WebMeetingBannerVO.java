package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议banner VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingBannerVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 名称
     */
    private String name;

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
}
