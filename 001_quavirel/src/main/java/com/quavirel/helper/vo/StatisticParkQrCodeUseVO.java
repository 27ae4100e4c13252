/*
 * Count summary of parking QR codes as total, used and unused, and the all-args constructor takes
 * them in that order.
 */
package com.quavirel.helper.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 停车二维码使用情况
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("停车二维码使用情况")
public class StatisticParkQrCodeUseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each count is a Long, and nothing in this class checks that used plus unUsed equals total.
     */
    @ApiModelProperty(value = "总数")
    private Long total;

    @ApiModelProperty(value = "已使用")
    private Long used;

    @ApiModelProperty(value = "未使用")
    private Long unUsed;
}
