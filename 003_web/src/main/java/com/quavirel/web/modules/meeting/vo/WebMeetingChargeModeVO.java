package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议收费方式 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingChargeModeVO extends BaseVO {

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
