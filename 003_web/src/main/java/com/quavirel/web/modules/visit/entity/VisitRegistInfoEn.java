/*
 * Maps one international visitor registration for MyBatis-Plus. The name is split into firstName
 * and lastName, and the edition field is number, not numbers as in VisitRegistInfo, so property
 * copying between the two classes misses those fields.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.mybatis.JsonArrayQuestionTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 国际观众登记表
 *
 */
@Data
@ApiModel("国际观众登记表")
@TableName(autoResultMap = true)
public class VisitRegistInfoEn implements Serializable {

    /**
     * Fixed serialization version for this Serializable class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key, set on the object after insert.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("邀请人用户id")
    private Integer inviteUserId;

    @ApiModelProperty("证件编号")
    private String cardNo;

    @ApiModelProperty("届数")
    private Integer number;

    @ApiModelProperty("名")
    private String firstName;

    @ApiModelProperty("姓")
    private String lastName;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("公司")
    private String company;

    @ApiModelProperty("职位")
    private String position;

    @ApiModelProperty("国家")
    private String country;

    /**
     * autoResultMap on the class lets this handler convert the column on reads too, as in
     * VisitRegistInfo.
     */
    @ApiModelProperty("问卷")
    @TableField(typeHandler = JsonArrayQuestionTypeHandler.class)
    private List<VisitRegistInfoQuestion> question;
}
