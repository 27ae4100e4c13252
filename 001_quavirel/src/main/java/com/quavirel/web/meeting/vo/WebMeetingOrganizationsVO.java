/*
 * Read-side view of a meeting's organizing body: a role name, the company and a logo URL. It is
 * linked by meetingId and mirrors WebMeetingOrganizations without paging fields.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 主承办单位
 * </p>
 */
@Data
@ApiModel("主承办单位")
public class WebMeetingOrganizationsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "单位名称")
    private String company;

    @ApiModelProperty(value = "单位logo")
    private String logoUrl;
}
