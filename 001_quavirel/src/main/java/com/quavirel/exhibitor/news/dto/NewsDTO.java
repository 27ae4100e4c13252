package com.quavirel.exhibitor.news.dto;

import lombok.Data;

/**
 * 新闻动态新增/修改参数
 */
@Data
public class NewsDTO {

    /** 主键（修改时必传） */
    private Integer id;

    /** 动态标签id */
    private Integer tagId;

    /** 标题 */
    private String title;

    /** 类型，见 NewsType */
    private Integer type;

    /** 封面图 */
    private String coverUrl;

    /** 图文内容 */
    private String content;

    /** 视频地址（视频、视频号） */
    private String videoUrl;

    /** 公众号文章地址 */
    private String gzhArticleUrl;

    /** 状态：1 上架，0 下架 */
    private Integer status;

    /** 置顶：1 置顶，0 不置顶 */
    private Integer topping;
}
