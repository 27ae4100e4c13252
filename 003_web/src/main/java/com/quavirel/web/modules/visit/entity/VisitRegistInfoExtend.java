/*
 * Visitor registration entity with one added flag, special, defaulting to false; because callSuper
 * is false, Lombok's equals compares only that flag.
 */
package com.quavirel.web.modules.visit.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 观众登记表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("观众登记表")
public class VisitRegistInfoExtend extends VisitRegistInfo {

    private static final long serialVersionUID = 193711495718624239L;
    /**是否特殊链接*/
    @ApiModelProperty("是否特殊链接")
    private Boolean special = false;
}
