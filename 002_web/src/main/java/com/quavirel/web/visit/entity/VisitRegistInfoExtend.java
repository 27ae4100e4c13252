/*
 * Registration entity extended with one flag marking a registration that came from a special link.
 */
package com.quavirel.web.visit.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("观众登记表")
public class VisitRegistInfoExtend extends VisitRegistInfo{

    /**
     * serialVersionID
     */
    private static final long serialVersionUID = 193711495718624239L;

    /**
     * Defaults to false, so an object built without setting it reads as not special.
     */
    @ApiModelProperty("是否特殊链接")
    private Boolean special = false;

}
