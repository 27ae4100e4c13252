package com.quavirel.exhibitor.news.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 新闻动态展示对象
 */
@Data
public class NewsVO {

    /** 主键 */
    private Integer id;

    /** 动态标签id */
    private Integer tagId;

    /** 动态标签名称 */
    private String tagName;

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

    private LocalDateTime createTime;

    private LocalDateTime updateTime;
}
