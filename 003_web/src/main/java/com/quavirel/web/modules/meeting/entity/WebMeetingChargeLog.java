package com.quavirel.web.modules.meeting.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会议收款记录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WebMeetingChargeLog implements Serializable {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 用户id
     */
    private Integer userId;

    /**
     * 收费方式id
     */
    private Integer chargeModelId;

    /**
     * 金额（分）
     */
    private Integer amount;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 商品id
     */
    private String productId;

    /**
     * 交易类型
     */
    private String tradeType;

    /**
     * 支付状态
     */
    private Boolean payStatus;

    /**
     * 支付时间
     */
    private LocalDateTime payTime;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
