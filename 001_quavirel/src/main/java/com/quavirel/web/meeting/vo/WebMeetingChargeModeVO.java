/*
 * Read-side view of a charge option: the meeting it belongs to, its name and its price. It mirrors
 * WebMeetingChargeMode minus the paging fields.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 收费方式
 * </p>
 */
@Data
@ApiModel("收费方式")
public class WebMeetingChargeModeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * In fen; 30000 means 300.00.
     */
    @ApiModelProperty(value = "金额（分）")
    private Integer amount;
}
