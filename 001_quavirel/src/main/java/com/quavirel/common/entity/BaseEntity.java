/*
 * Audit columns shared by the basic-module entities. Creation time and creator are filled on
 * insert only, while update time and updater are filled on both insert and update through
 * MyBatis-Plus field fill.
 */
package com.quavirel.common.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * base entity: audit columns, filled by EntityDateUtil or, where still null, by MyMetaObjectHandler
 */
@Data
public abstract class BaseEntity implements Serializable {

    @ApiModelProperty(value = "创建时间")
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "创建人")
    @TableField(fill = FieldFill.INSERT)
    private Integer createBy;

    @ApiModelProperty(value = "修改人")
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Integer updateBy;
}
