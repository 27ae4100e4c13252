/*
 * Read-side view of one payment record for a meeting. It ties a user, a meeting and a charge
 * option to a merchant order number, trade type and payment result. It extends BaseVO and holds no
 * paging fields.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 收费记录
 * </p>
 */
@Data
@ApiModel("收费记录")
public class WebMeetingChargeLogVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    /**
     * Spelled chargeModelId here, while the enrollment types use chargeModeId, so the two are not
     * matched by name.
     */
    @ApiModelProperty(value = "收费方式id")
    private Integer chargeModelId;

    /**
     * In fen, so 120.00 paid is 12000.
     */
    @ApiModelProperty(value = "金额（分）")
    private Integer amount;

    @ApiModelProperty(value = "商户订单号")
    private String outTradeNo;

    @ApiModelProperty(value = "商品id")
    private String productId;

    @ApiModelProperty(value = "交易类型")
    private String tradeType;

    /**
     * Boxed Boolean; payTime below is only meaningful once this is true, and null should be
     * handled apart from false.
     */
    @ApiModelProperty(value = "支付状态")
    private Boolean payStatus;

    @ApiModelProperty(value = "支付时间")
    private LocalDateTime payTime;
}
