/*
 * Adds firstName and lastName to the booth reservation, both exist = false, so MyBatis-Plus maps
 * neither to a column when this object is saved.
 */
package com.quavirel.web.modules.exhibitor.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.web.modules.exhibitor.entity.WebBoothReserve;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 英文官网展位预订（联系人以名、姓提交）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebBoothReserveDTO extends WebBoothReserve {

    @TableField(exist = false)
    private String firstName;

    @TableField(exist = false)
    private String lastName;
}
