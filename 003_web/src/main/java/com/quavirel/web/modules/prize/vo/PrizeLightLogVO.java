/*
 * Carries one prize-claim record for API output: the user's open id, the prize code and level,
 * whether it has been applied, and the times of winning and of applying. Lombok generates the
 * accessors, and its equality and hashing leave out BaseVO's fields.
 */
package com.quavirel.web.modules.prize.vo;

import com.quavirel.web.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 中奖日志表实体类
 */
@ApiModel(value="中奖日志表")
@Data
@EqualsAndHashCode(callSuper = false)
public class PrizeLightLogVO extends BaseVO {

	private static final long serialVersionUID = -91371034032290391L;

	@ApiModelProperty(value="${column.comment}")
	private Integer id;

	@ApiModelProperty(value="${column.comment}")
	private String openId;

	@ApiModelProperty(value = "兑奖码")
	private String prizeNo;

	@ApiModelProperty(value = "奖品等级")
	private Integer prizeLevel;

	@ApiModelProperty(value = "是否兑奖")
	private Boolean isApply;

	@ApiModelProperty(value = "中奖时间")
	private LocalDateTime prizeTime;

	@ApiModelProperty(value = "核销时间")
	private LocalDateTime applyTime;
}
