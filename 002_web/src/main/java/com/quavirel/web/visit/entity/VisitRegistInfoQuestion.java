/*
 * Holds one questionnaire answer: the question key, the chosen values as an array, and free text
 * for an "other" choice.
 */
package com.quavirel.web.visit.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 扩展 - 问卷调查
 *
 */
@Data
@ApiModel
public class VisitRegistInfoQuestion {

    @ApiModelProperty("问卷key")
    private Integer key;

    @ApiModelProperty("答案")
    private String[] values;

    @ApiModelProperty("其它-答案文本")
    private String otherText;

}
