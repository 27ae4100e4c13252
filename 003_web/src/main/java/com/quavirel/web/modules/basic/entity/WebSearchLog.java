/*
 * Search tally per keyword and language; searchCount holds how many times the keyword was
 * searched, and the id comes from auto-increment.
 */
package com.quavirel.web.modules.basic.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 搜索记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebSearchLog extends BaseEntity {

    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 语言：1 中文，2 英文
     */
    private Integer language;

    /**
     * 搜索次数
     */
    private Integer searchCount;
}
