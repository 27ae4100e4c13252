/*
 * Response shape for a city, holding its id, name and province id, without the entity's paging
 * fields.
 */
package com.quavirel.basic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 城市
 * </p>
 */
@Data
@ApiModel("城市")
public class BasicCityVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "所属省id")
    private Integer pid;
}
