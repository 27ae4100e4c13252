package com.quavirel.web.modules.meeting.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 慧客室会议
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebTopicMeeting extends BaseEntity {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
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
