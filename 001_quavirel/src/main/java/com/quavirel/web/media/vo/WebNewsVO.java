/*
 * Response shape for a news item that matches WebNews without its query-only fields and adds the
 * names of the linked exhibitions.
 */
package com.quavirel.web.media.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 新闻表
 * </p>
 */
@Data
@ApiModel("新闻表")
public class WebNewsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "新闻类型id")
    private Integer typeId;

    @ApiModelProperty(value = "类型")
    private Integer type;

    @ApiModelProperty(value = "展会类型")
    private String exhibitionType;

    /**
     * A plain list with no type handler, since this class has no table mapping.
     */
    @ApiModelProperty(value = "所属展会id")
    private List<Integer> exhibitionIds;

    /**
     * Not a field of WebNews, so it has to be filled separately; this type does not check that it
     * lines up with exhibitionIds position by position.
     */
    @ApiModelProperty(value = "所属展会名称")
    private List<String> exhibitionNames;

    @ApiModelProperty(value = "来源")
    private String comeFrom;

    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    @ApiModelProperty(value = "是否首页banner")
    private Boolean isHomepageBanner;

    @ApiModelProperty(value = "是否首页展示")
    private Boolean isHomepageDisplay;

    @ApiModelProperty(value = "是否置顶")
    private Boolean isTop;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * A LocalDateTime without a zone; the text format it takes in JSON depends on the serializer's
     * settings.
     */
    @ApiModelProperty(value = "发布时间")
    private LocalDateTime issueTime;

    @ApiModelProperty(value = "内容")
    private String content;

    @ApiModelProperty(value = "标签")
    private String label;

    @ApiModelProperty(value = "浏览数")
    private Integer openCount;
}
