/*
 * Response node of the website menu tree: it repeats the menu columns and adds menuVOS, a list of
 * the same type, so a tree of any depth serializes as nested objects.
 */
package com.quavirel.web.basic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 网站菜单（MenuUtil 组装菜单树所用的字段）
 * </p>
 */
@Data
@ApiModel("网站菜单")
public class WebMenuVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "父菜单id")
    private Integer parentId;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Holds the child nodes, typed as this same class, which gives the tree its recursive shape.
     */
    @ApiModelProperty(value = "子菜单")
    private List<WebMenuVO> menuVOS;

    @ApiModelProperty(value = "类型：1 目录，2 按钮，3 图片")
    private Integer type;
}
