/*
 * English-form visitor registration that has a first and a last name instead of a single name and
 * fewer fields, but shares the Chinese form's JSON questionnaire mapping. It does not extend
 * BaseEntity.
 */
package com.quavirel.invite.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.mybatis.JsonArrayQuestionTypeHandler;
import com.quavirel.web.visit.entity.VisitRegistInfoQuestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 观众登记表-英文
 * </p>
 */
@Data
@ApiModel("观众登记表-英文")
@TableName(autoResultMap = true)
public class VisitRegistInfoEn {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "邀请人用户id")
    private Integer inviteUserId;

    @ApiModelProperty(value = "证件编号")
    private String cardNo;

    /**
     * This field is named number, while the Chinese entity and the code entity use numbers, so
     * copying between them by field name will not carry the value over.
     */
    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "名")
    private String firstName;

    @ApiModelProperty(value = "姓")
    private String lastName;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "职位")
    private String position;

    @ApiModelProperty(value = "国家")
    private String country;

    /**
     * autoResultMap on the class lets the type handler run on reads as well as on writes.
     */
    @ApiModelProperty(value = "问卷")
    @TableField(typeHandler = JsonArrayQuestionTypeHandler.class)
    private List<VisitRegistInfoQuestion> question;
}
