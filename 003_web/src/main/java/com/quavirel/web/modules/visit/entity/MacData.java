/*
 * Entity for the mac_data table, one client MAC reading per row linked to a Mac row through macId;
 * Lombok generates accessors plus equals and hashCode over all its own fields, id included.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Mac子表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("mac_data")
public class MacData implements Serializable {

    /**
     * Marked as not a column so MyBatis-Plus never maps it.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * The database generates the id on insert, so it stays null until the row is saved.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 关联mac
     */
    private Integer macId;

    /**
     * 客户端mac
     */
    private String clientMac;

    /**
     * 信号强度
     */
    private Integer signalNum;

    /**
     * 信道
     */
    private Integer channel;

    /**
     * 是否动态获取（随机生成）：0:动态，1:静态
     */
    private Boolean isDynamic;

    /**
     * 时间戳
     */
    private Long timeStamp;

    /**
     * Set at insert time through the MyBatis-Plus fill mechanism; updates do not fill it.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

}
