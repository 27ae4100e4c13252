/*
 * Maps one redeem code row with its use status and a deleted flag; equality skips BaseEntity
 * fields.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 兑换码表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebRedeemCode extends BaseEntity {

    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 兑换码
     */
    private String code;

    /**
     * 状态：1 未使用，2 已使用
     */
    private Integer status;

    /**
     * An Integer rather than a Boolean, so callers compare numbers.
     */
    private Integer deleted;
}
