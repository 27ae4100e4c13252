/*
 * Maps an exhibitor registration row with MyBatis-Plus; @Data supplies accessors, and equals and
 * hashCode over all five fields.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;

import lombok.Data;

/**
 * 展商登记信息表
 *
 */
@Data
public class ExhibitorRegistInfo implements Serializable {

    /**
     * Database-generated key, written back after insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    private String name;

    private String mobile;

    private String company;

    /**
     * 届数
     */
    private Integer numbers;
}
