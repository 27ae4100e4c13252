package com.quavirel.exhibitor.news.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 新闻动态表
 * </p>
 */
@Data
public class News implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 动态标签id */
    private Integer tagId;

    /** 标题 */
    private String title;

    /** 类型，见 NewsType：1 图文，2 视频，3 视频号，4 公众号文章 */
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

    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
