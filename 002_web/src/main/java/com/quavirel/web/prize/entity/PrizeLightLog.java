/*
 * Record of one prize win: which openId won, the redemption code handed out, when it was won, and
 * whether and when it was redeemed.
 */
package com.quavirel.web.prize.entity;

import com.quavirel.web.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 中奖日志表
 */
@Data
@ApiModel(value = "中奖日志表")
public class PrizeLightLog extends BaseEntity  {
    private static final long serialVersionUID = -43862401910289080L;

    @ApiModelProperty(value = "${column.comment}")
    private Integer id;

    @ApiModelProperty(value = "${column.comment}")
    private String openId;

    @ApiModelProperty(value = "兑奖码")
    private String prizeNo;

    @ApiModelProperty(value = "奖品等级")
    private Integer prizeLevel;

    /**
     * Set to true by updateApplyStatus; goToPrize leaves it unset when it creates the row.
     */
    @ApiModelProperty(value = "是否兑奖")
    private Boolean isApply;

    @ApiModelProperty(value = "中奖时间")
    private LocalDateTime prizeTime;

    @ApiModelProperty(value = "核销时间")
    private LocalDateTime applyTime;
}
