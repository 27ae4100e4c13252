/*
 * Response body for a landing page, carrying one list per page section: banners, videos, featured
 * exhibits, application cases, meeting themes, meetings and featured exhibitors.
 */
package com.quavirel.web.modules.landing.vo;

import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingThemeVO;
import com.quavirel.web.modules.page.vo.WebTopicPageExhibitorsVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@Data
public class WebLandingPageVO extends BaseVO {
    @ApiModelProperty("banner ")
    private List<WebLandingPageBannerVO> bannerVos;
    @ApiModelProperty("视频")
    private List<WebLandingPageVideoVO> videoVos;
    @ApiModelProperty("代表展品")
    private List<WebLandingPageExhibitsVO> exhibitVos;
    @ApiModelProperty("应用案例")
    private List<WebLandingPageCaseVO> caseVos;
    @ApiModelProperty("会议主题")
    private List<WebMeetingThemeVO> meetingThemeVos;
    @ApiModelProperty("会议")
    private List<WebLandingPageMeetingVO> meetingVos;
    /**
     * Lombok derives getExhibitiorsVos from this field, so with default Jackson naming the JSON
     * key keeps this exact spelling.
     */
    @ApiModelProperty("代表展商")
    private List<WebTopicPageExhibitorsVO> exhibitiorsVos;
}
