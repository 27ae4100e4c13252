package com.quavirel.web.modules.page.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 专题页动态 VO
 */
@Data
public class WebTopicPageDynamicVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 展会id
     */
    private Integer exhibitionId;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;

    /**
     * 标题
     */
    private String title;
}
