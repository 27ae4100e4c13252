/*
 * Read-side view of a themed meeting series. It mirrors WebMeetingTheme without paging fields and
 * extends BaseVO.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 主题系列会议
 * </p>
 */
@Data
@ApiModel("主题系列会议")
public class WebMeetingThemeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * A String, unlike the Integer year on meetings and registrations.
     */
    @ApiModelProperty(value = "落地页年份")
    private String landingYear;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Independent of isOnline; both flags must be checked to know whether a series shows on the
     * landing page.
     */
    @ApiModelProperty(value = "是否在着陆页展示")
    private Boolean isLanding;

    @ApiModelProperty(value = "排序")
    private Integer orderBy;
}
