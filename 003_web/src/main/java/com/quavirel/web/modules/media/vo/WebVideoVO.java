package com.quavirel.web.modules.media.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 视频 VO
 */
@Data
public class WebVideoVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标签 []多个
     */
    private String[] label;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 浏览数
     */
    private Integer openCount;

    /**
     * 类型id
     */
    private Integer typeId;

    /**
     * 新闻类型id
     */
    private Integer newsTypeId;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 关键字
     */
    private String keyword;
}
