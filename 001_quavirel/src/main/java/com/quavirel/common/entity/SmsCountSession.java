/*
 * Serializable Lombok data holder pairing a mobile number with a count, an SMS code, a send date
 * and a check-passed flag, described for Swagger.
 */
package com.quavirel.common.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel
public class SmsCountSession implements Serializable {

    private static final long serialVersionUID = 2L;

    private String mobile;

    private Integer count;

    private String smsCode;

    private Date sendDate;


    /**
     * true：校验通过，false：校验未通过
     */
    @ApiModelProperty(value = "校验通过标识")
    private boolean isCheck;

}
