/*
 * Holds one stored payment callback as a MyBatis-Plus entity: order number, payment transaction
 * number, result and raw callback text. Equality compares only these fields and the id, not the
 * inherited ones.
 */
package com.quavirel.web.modules.log.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 交易记录（微信支付回调）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebPayLog extends BaseEntity {

    /**
     * The database generates this id on insert, so leave it unset when saving a new record.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 订单号
     */
    private String orderSn;

    /**
     * 微信支付订单号
     */
    private String transactionId;

    /**
     * 支付结果
     */
    private String result;

    /**
     * 回调原文
     */
    private String data;
}
