/*
 * Response body for the home page, carrying the banner list and the news split into left and right
 * columns; Lombok @Data generates its accessors.
 */
package com.quavirel.web.modules.home.vo;

import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.vo.WebNewsVO;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Data;

@Data
@ApiModel
public class WebHomePageVO extends BaseVO {

    /**
     * 首页banner列表
     */
    private List<WebHomePageBannerVO> bannerVos;

    /**
     * 左侧新闻
     */
    private List<WebNewsVO> leftNewsVos;

    /**
     * 右侧新闻
     */
    private List<WebNewsVO> rightNewsVos;

}
