/*
 * Holds one helper dynamic row with its issue time and online flag, plus paging inputs that are
 * used for list queries and are not stored columns.
 */
package com.quavirel.helper.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 助手动态
 * </p>
 */
@Data
@ApiModel("助手动态")
public class HelperDynamic extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "发布时间")
    private LocalDateTime issueTime;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Both paging fields are excluded from table mapping by exist = false, and here they are Long
     * while most other entities use Integer for paging.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Long pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Long pageSize;
}
