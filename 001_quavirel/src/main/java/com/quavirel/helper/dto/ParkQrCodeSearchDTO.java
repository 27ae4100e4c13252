/*
 * Paging and status filter for listing parking QR codes.
 */
package com.quavirel.helper.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 停车二维码查询条件
 */
@Data
@ApiModel("停车二维码查询条件")
public class ParkQrCodeSearchDTO {

    /**
     * Defaults to page 1 when the client omits it.
     */
    @ApiModelProperty(value = "当前页")
    private Long current = 1L;

    /**
     * Defaults to 10 rows per page.
     */
    @ApiModelProperty(value = "每页条数")
    private Long size = 10L;

    /**
     * Null means no status filter is applied.
     */
    @ApiModelProperty(value = "状态：0 未使用，1 已使用")
    private Integer status;
}
