/*
 * Prize log row mapped by MyBatis-Plus, one per prize a user wins, keyed to that user by openId.
 * It holds the redemption code, the prize level, whether the prize has been redeemed, and the win
 * and redemption times. The controller's verification endpoint reads isApply to refuse a second
 * redemption.
 */
package com.quavirel.web.modules.prize.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors; because callSuper is false, equals and hashCode compare only the
 * fields declared here and ignore those of BaseEntity.
 */
@Data
@ApiModel("中奖日志表")
@EqualsAndHashCode(callSuper = false)
public class PrizeLightLog extends BaseEntity {

    private static final long serialVersionUID = -43862401910289080L;

    /**
     * IdType.AUTO leaves the id to the database's auto-increment, so the id is null until the row
     * is inserted.
     */
    @ApiModelProperty("${column.comment}")
    @TableId(type = IdType.AUTO)
    private Integer id;
    /*
     * 用户唯一标志
     */
    @ApiModelProperty("${column.comment}")
    private String openId;
    /*
     * 兑奖码
     */
    @ApiModelProperty("兑奖码")
    private String prizeNo;
    /*
     * 奖品等级
     */
    @ApiModelProperty("奖品等级")
    private Integer prizeLevel;
    /*
     * 是否兑奖
     */
    @ApiModelProperty("是否兑奖")
    private Boolean isApply;
    /*
     * 中奖时间
     */
    @ApiModelProperty("中奖时间")
    private LocalDateTime prizeTime;
    /*
     * 核销时间
     */
    @ApiModelProperty("核销时间")
    private LocalDateTime applyTime;

}
