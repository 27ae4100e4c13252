/*
 * Holds one questionnaire answer: the question key, the chosen values and free text for an other
 * option, with Lombok constructors and accessors.
 */
package com.quavirel.web.modules.visit.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class VisitRegistInfoQuestion implements Serializable {
    @ApiModelProperty("问卷key")
    private Integer key;
    /**
     * An array so a multiple-choice question can hold several answers; Lombok's equals compares it
     * by contents.
     */
    @ApiModelProperty("答案")
    private String[] values;
    @ApiModelProperty("其它-答案文本")
    private String otherText;
}
