/*
 * Maps a row holding only a generated id and the time it was inserted.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Mac表：一次探针上报，其数据行在 MacData
 *
 */
@Data
public class Mac implements Serializable {

    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * Auto-fill runs for this field on insert only, not on update.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
