/*
 * Maps one pre-generated card number row, keyed by an auto-increment id, with its edition, type
 * and a deleted flag.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 观众_纸质_登记_编号表：预先生成的证件编号，取出即删除
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class VisitRegistNo extends BaseEntity {

    /**
     * Generated key, written back after insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 证件编号
     */
    private String cardNo;

    /**
     * 届数
     */
    private Integer numbers;

    /**
     * 类型（WebConstant.VISIT_TYPE_*、EXHIBITOR_TYPE_EN）
     */
    private Integer type;

    /**
     * Plain Integer, so it may be null as well as a flag value.
     */
    private Integer deleted;
}
