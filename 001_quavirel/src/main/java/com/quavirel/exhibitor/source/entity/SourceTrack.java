/*
 * One visit record that arrived with a source key, storing that key and the page path visited;
 * insert-only, with the time filled automatically.
 */
package com.quavirel.exhibitor.source.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 来源追踪记录（带来源标识的访问）
 */
@Data
public class SourceTrack implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 来源标识 */
    private String sourceKey;

    /** 访问的页面路径 */
    private String path;

    /**
     * Filled on insert; records are never updated, so there is no update time.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
