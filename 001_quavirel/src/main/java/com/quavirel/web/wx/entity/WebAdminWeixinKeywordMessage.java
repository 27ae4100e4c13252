/*
 * Describes one reply message of a WeChat keyword as a MyBatis-Plus row that extends BaseEntity. A
 * keyword can own several of these, joined by keywordId.
 */
package com.quavirel.web.wx.entity;

import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 微信关键字回复消息
 * </p>
 */
@Data
@ApiModel("微信关键字回复消息")
public class WebAdminWeixinKeywordMessage extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Holds WebAdminWeixinKeyword.id. findList in the message service selects on this column.
     */
    @ApiModelProperty(value = "关键字id")
    private Integer keywordId;

    /**
     * A plain number, so nothing here stops a value other than 1, 2 or 3.
     */
    @ApiModelProperty(value = "消息类型：1 文本，2 图文，3 图片")
    private Integer type;

    @ApiModelProperty(value = "文本内容")
    private String content;

    @ApiModelProperty(value = "图文标题")
    private String title;

    @ApiModelProperty(value = "图文描述")
    private String description;

    @ApiModelProperty(value = "图片地址")
    private String image;

    @ApiModelProperty(value = "图文链接")
    private String url;

    /**
     * Kept per message, separate from the keyword's own isOnline flag.
     */
    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;
}
