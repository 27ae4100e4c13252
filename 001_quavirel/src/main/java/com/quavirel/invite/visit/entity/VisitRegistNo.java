package com.quavirel.invite.visit.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 预登记编码
 * </p>
 */
@Data
@ApiModel("预登记编码")
public class VisitRegistNo {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "预登记编号")
    private String cardNo;

    @ApiModelProperty(value = "届数")
    private Integer numbers;

    @ApiModelProperty(value = "类型：1 中文观众，2 中文团体，3 英文观众，5 展商观众")
    private Integer type;
}
