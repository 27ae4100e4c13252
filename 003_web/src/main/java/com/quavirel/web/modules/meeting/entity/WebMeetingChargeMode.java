package com.quavirel.web.modules.meeting.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议收费方式
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingChargeMode extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 名称
     */
    private String name;

    /**
     * 金额（分）
     */
    private Integer amount;
}
