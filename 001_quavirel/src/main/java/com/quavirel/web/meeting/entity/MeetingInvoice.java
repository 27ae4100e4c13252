/*
 * Invoice record holding only an id; this class models no invoice details.
 */
package com.quavirel.web.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 发票信息
 * </p>
 */
@Data
@ApiModel("发票信息")
public class MeetingInvoice {

    @ApiModelProperty(value = "主键")
    private Integer id;
}
