/*
 * Combines a user's claim record with the list of light positions they have lit into one API
 * response. Lombok builds the accessors, and its equality leaves out BaseVO's fields.
 */
package com.quavirel.web.modules.prize.vo;

import com.quavirel.web.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点亮灯状态和兑奖信息
 **/
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("查询点灯和兑奖信息")
public class PrizeLightVO extends BaseVO {

	private static final long serialVersionUID = -55608076696118422L;

	@ApiModelProperty(value = "兑奖码")
	private PrizeLightLogVO logVo;

	@ApiModelProperty(value = "已点亮灯集合")
	private List<PrizeLightPositionVO> positionVos;
}
