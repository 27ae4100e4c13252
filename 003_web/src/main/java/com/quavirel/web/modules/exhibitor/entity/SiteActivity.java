/*
 * On-site activity of an exhibitor, linked through exhibitorId, with start and end times; its
 * @TableId has no type, so the global id setting applies.
 */
package com.quavirel.web.modules.exhibitor.entity;

import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 展商现场活动（由展商系统同步）
 */
@Data
public class SiteActivity implements Serializable {

    @TableId
    private Integer id;

    /**
     * 展商id
     */
    private Integer exhibitorId;

    /**
     * 活动标题
     */
    private String title;

    /**
     * 活动名称
     */
    private String titleName;

    private LocalDateTime startTime;

    private LocalDateTime endTime;
}
