package com.quavirel.web.modules.media.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.mybatis.JsonStringArrayTypeHandler;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 视频
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName(autoResultMap = true)
public class WebVideo extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标签 []多个
     */
    @TableField(typeHandler = JsonStringArrayTypeHandler.class)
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
