/*
 * Downloadable file row: title, type via typeId, language, sort position, online flag and file
 * URL, with isWrite deciding whether a form must be filled before download. searchKey and the
 * paging fields are request-only.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 资料下载表
 * </p>
 */
@Data
@ApiModel("资料下载表")
public class WebDownload extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    /**
     * typeId holds the id of a download type, and those types form their own parentId tree.
     */
    @ApiModelProperty(value = "下载类型id")
    private Integer typeId;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    /**
     * This table ranks rows with sort, while menus and banners use orderBy.
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "文件地址")
    private String fileUrl;

    /**
     * true means the file is offered only after the visitor submits details; false allows a direct
     * download.
     */
    @ApiModelProperty(value = "是否需填写资料后下载")
    private Boolean isWrite;

    @ApiModelProperty(value = "搜索关键字（标题）")
    @TableField(exist = false)
    private String searchKey;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
