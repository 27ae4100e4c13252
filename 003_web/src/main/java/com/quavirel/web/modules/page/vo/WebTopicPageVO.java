/*
 * Response object that groups the lists a topic page is built from: banners, highlights,
 * representative exhibitors, dynamics and news. Lombok generates the accessors, and the Swagger
 * annotations label each field.
 */
package com.quavirel.web.modules.page.vo;

import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.vo.WebNewsVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 *  专题页vo
 */
@Data
public class WebTopicPageVO extends BaseVO {

    @ApiModelProperty(value = "banner ")
    private List<WebTopicPageBannerVO> bannerVos;

    @ApiModelProperty(value = "亮点")
    private List<WebTopicPageHighlightVO> highlightVos;

    @ApiModelProperty(value = "代表展商")
    private List<WebTopicPageExhibitorsVO> exhibitiorsVos;

    @ApiModelProperty(value = "动态")
    private List<WebTopicPageDynamicVO> dynamicVos;

    /**
     * The news items reuse the media module's view object instead of a topic-page type.
     */
    @ApiModelProperty(value = "新闻")
    private List<WebNewsVO> newsVos;

}
