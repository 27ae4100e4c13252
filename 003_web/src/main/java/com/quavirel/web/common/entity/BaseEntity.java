package com.quavirel.web.common.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * Base Entity
 * </p>
 *
 */
@Data
public abstract class BaseEntity implements Serializable {

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 页码（非表字段）
     */
    @TableField(exist = false)
    private Integer pageNum = 1;

    /**
     * 每页条数（非表字段）
     */
    @TableField(exist = false)
    private Integer pageSize = 10;

    /**
     * 搜索关键字（非表字段）
     */
    @TableField(exist = false)
    private String searchKey;
}
