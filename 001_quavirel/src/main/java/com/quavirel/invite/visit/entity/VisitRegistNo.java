/*
 * Pool of pre-registration codes, each with an edition number and a type that says which kind of
 * visitor it is for. The service takes a code out and deletes it when handing it out.
 */
package com.quavirel.invite.visit.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 预登记编码
 * </p>
 */
@Data
@ApiModel("预登记编码")
public class VisitRegistNo {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "预登记编号")
    private String cardNo;

    @ApiModelProperty(value = "届数")
    private Integer numbers;

    @ApiModelProperty(value = "类型：1 中文观众，2 中文团体，3 英文观众，5 展商观众")
    private Integer type;

    @ApiModelProperty(value = "是否删除")
    private Integer deleted;

    /**
     * Marked for the MyBatis-Plus fill handler, which sets createTime on insert and updateTime on
     * insert and update.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
