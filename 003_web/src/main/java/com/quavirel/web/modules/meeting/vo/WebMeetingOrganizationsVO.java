package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会议主（承）办单位 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebMeetingOrganizationsVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 会议id
     */
    private Integer meetingId;

    /**
     * 类别名称（主办单位、承办单位……）
     */
    private String name;

    /**
     * 单位名称
     */
    private String company;

    /**
     * 单位logo
     */
    private String logoUrl;

    /**
     * 同一类别的单位（详情页按类别分组时）
     */
    private List<WebMeetingOrganizationsVO> organizationsVos;
}
