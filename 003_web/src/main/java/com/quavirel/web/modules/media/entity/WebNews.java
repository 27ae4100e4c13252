package com.quavirel.web.modules.media.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 新闻
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebNews extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 关键字
     */
    private String keyword;

    /**
     * 标签
     */
    private String label;

    /**
     * 所属展会id（多个）
     */
    private String exhibitionIds;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否首页左侧（banner）新闻
     */
    private Boolean isHomepageBanner;

    /**
     * 是否首页右侧新闻
     */
    private Boolean isHomepageDisplay;

    /**
     * 是否置顶
     */
    private Boolean isTop;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 浏览数
     */
    private Integer openCount;

    /**
     * 新闻类型id
     */
    private Integer typeId;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 展会类型
     */
    private String exhibitionType;

    /**
     * 来源
     */
    private String comeFrom;

    /**
     * 发布时间
     */
    private LocalDateTime issueTime;
}
