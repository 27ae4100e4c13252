/*
 * Response shape for a province, holding only its id and name, without the entity's paging fields.
 */
package com.quavirel.basic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 省份
 * </p>
 */
@Data
@ApiModel("省份")
public class BasicProvinceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "省份")
    private String province;
}
