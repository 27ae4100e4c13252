package com.quavirel.invite.visit.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 观众登记表-英文
 * </p>
 */
@Data
@ApiModel("观众登记表-英文")
public class VisitRegistInfoEn {

    @ApiModelProperty(value = "主键")
    private Integer id;
}
