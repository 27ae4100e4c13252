package com.quavirel.web.modules.prize.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点亮灯泡位置
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PrizeLightPosition extends BaseEntity {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 用户唯一标志
     */
    private String openId;

    /**
     * 展位（广告位）id
     */
    private String boothId;
}
