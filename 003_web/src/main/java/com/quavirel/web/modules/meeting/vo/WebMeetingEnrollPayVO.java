package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议报名支付 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingEnrollPayVO extends BaseVO {

    /**
     * 终端：1 移动端，2 PC 端
     */
    private Integer terminal;

    /**
     * 金额（分）
     */
    private Integer amount;

    /**
     * 支付参数：移动端为微信下单结果，PC 端为支付二维码
     */
    private Object data;
}
