package com.quavirel.web.modules.media.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 图片 VO
 */
@Data
public class WebImageVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 类型id
     */
    private Integer typeId;

    /**
     * 关键字
     */
    private String keyword;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 标题
     */
    private String title;

    /**
     * 图片地址（新增时可用分号分隔多张）
     */
    private String imgUrl;

    /**
     * 描述
     */
    private String description;
}
