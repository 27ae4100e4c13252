/*
 * Exhibition row with only id and name; it implements Serializable directly instead of extending
 * BaseEntity, so it inherits no columns.
 */
package com.quavirel.web.exhibitions.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 展会表
 * </p>
 */
@Data
@ApiModel("展会表")
public class WebExhibitions implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;
}
