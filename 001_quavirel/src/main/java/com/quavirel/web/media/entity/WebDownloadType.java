/*
 * Download category row that forms a tree through parentId, with Chinese and English names and an
 * online flag; levelFlag and paging are request-only fields.
 */
package com.quavirel.web.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.quavirel.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 下载类型表
 * </p>
 */
@Data
@ApiModel("下载类型表")
public class WebDownloadType extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Both 0 and null denote a root, so a root query has to cover both values.
     */
    @ApiModelProperty(value = "父类型id，0 或空为顶级")
    private Integer parentId;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "英文名称")
    private String nameEn;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * A request switch, not a column: exist = false keeps it out of SQL, and its value asks for
     * types grouped by level instead of as a flat list.
     */
    @ApiModelProperty(value = "是否按层级返回")
    @TableField(exist = false)
    private Boolean levelFlag;

    @ApiModelProperty(value = "页码")
    @TableField(exist = false)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    @TableField(exist = false)
    private Integer pageSize;
}
