/*
 * Describes one WeChat keyword as a MyBatis-Plus row that extends BaseEntity. Its reply messages
 * live in a separate table linked by keywordId, and the paging fields are query input only.
 */
package com.quavirel.web.wx.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 微信关键字
 * </p>
 */
@Data
@ApiModel("微信关键字")
public class WebAdminWeixinKeyword extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Nothing here enforces that a keyword is unique or non-blank.
     */
    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * With exist = false, MyBatis-Plus never writes or selects this field or pageSize, so they
     * only carry paging requests.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
