package com.quavirel.web.modules.prize.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 兑奖码（领取后逻辑删除）
 */
@Data
public class PrizeLightNo implements Serializable {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 兑奖码
     */
    private String no;

    /**
     * 领取时间
     */
    private LocalDateTime prizeTime;

    /**
     * 逻辑删除（已领取）
     */
    private Boolean deleted;
}
