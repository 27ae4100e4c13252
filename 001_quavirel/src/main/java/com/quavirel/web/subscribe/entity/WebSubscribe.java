/*
 * Maps a news-subscription record (an email, a language and the user id field uesrId) to a table
 * through MyBatis-Plus. The email is required only under the Insert validation group. searchKey
 * and the paging fields are not columns; they let the object act as a list filter.
 */
package com.quavirel.web.subscribe.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;
import com.quavirel.common.valid.interfaces.Insert;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * <p>
 * 咨询订阅
 * </p>
 */
@Data
@ApiModel("咨询订阅")
public class WebSubscribe extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "订阅邮箱")
    @NotBlank(groups = Insert.class, message = "邮箱不能为空")
    private String email;

    /**
     * Only 1 and 2 are described here; unlike the SEO and topic types, there is no shared value 0.
     */
    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "订阅用户id")
    private Integer uesrId;

    /**
     * Not a column; a list query can match it against the email, and it is ignored when saving.
     */
    @ApiModelProperty(value = "搜索关键字（邮箱）")
    @TableField(exist = false)
    private String searchKey;

    /**
     * pageNum and pageSize are excluded by exist = false and only affect paging.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
