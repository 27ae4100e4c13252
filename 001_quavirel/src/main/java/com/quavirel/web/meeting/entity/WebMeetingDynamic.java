/*
 * Maps a meeting news item to a table through MyBatis-Plus: title, picture, target link, an online
 * flag and a sort value. Unlike the other meeting child records it has no meetingId, so items are
 * not tied to a single meeting.
 */
package com.quavirel.web.meeting.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 会议动态
 * </p>
 */
@Data
@ApiModel("会议动态")
public class WebMeetingDynamic extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    /**
     * Stored as a bare Integer code; no enum in this class constrains which values are accepted.
     */
    @ApiModelProperty(value = "语言")
    private Integer language;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "图片地址")
    private String imageUrl;

    @ApiModelProperty(value = "链接地址")
    private String linkUrl;

    /**
     * A plain sort key; this class sets no ascending or descending order for it.
     */
    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    /**
     * Skipped by MyBatis-Plus (exist = false); together with pageSize it only shapes paged
     * queries.
     */
    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
