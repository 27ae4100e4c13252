/*
 * Holds a topic page's content as five lists, for banner, highlight, representative exhibitor,
 * dynamic and news items, on top of what BaseVO carries. Lombok's @Data generates the accessors.
 */
package com.quavirel.web.topic.vo;

import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.vo.WebNewsVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class WebTopicPageVO extends BaseVO {

	@ApiModelProperty("banner ")
	private List<WebTopicPageBannerVO> bannerVos;
	
	@ApiModelProperty("亮点")
	private List<WebTopicPageHighlightVO> highlightVos;
	
	@ApiModelProperty("代表展商")
	private List<WebTopicPageExhibitorsVO> exhibitiorsVos;
	
	@ApiModelProperty("动态")
	private List<WebTopicPageDynamicVO> dynamicVos;
	
	@ApiModelProperty("新闻")
	private List<WebNewsVO> newsVos;

}
