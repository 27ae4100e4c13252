/*
 * Shape in which a representative exhibitor of a topic page is sent to clients. It extends BaseVO
 * and adds the exhibition's name to what the stored row holds.
 */
package com.quavirel.web.topic.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 专题页代表展商
 * </p>
 */
@Data
@ApiModel("专题页代表展商")
public class WebTopicPageExhibitorsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "展会id")
    private Integer exhibitionId;

    @ApiModelProperty(value = "展商名称")
    private String exhibitorName;

    @ApiModelProperty(value = "语言：1 中文，2 英文，0 公用")
    private Integer language;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;

    /**
     * Nothing in this class derives this value from exhibitionId, so whoever builds the VO has to
     * set it.
     */
    @ApiModelProperty(value = "展会名称")
    private String exhibitionName;
}
