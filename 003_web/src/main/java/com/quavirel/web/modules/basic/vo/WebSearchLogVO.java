/*
 * Hot keyword view: keyword and its search count, without the language.
 */
package com.quavirel.web.modules.basic.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 搜索记录（热门关键词） VO
 */
@Data
public class WebSearchLogVO extends BaseVO {

    private Integer id;

    private String keyword;

    private Integer searchCount;
}
