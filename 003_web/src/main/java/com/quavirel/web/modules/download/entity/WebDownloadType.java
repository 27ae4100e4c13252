/*
 * Download category row with Chinese and English names; parentId links each category to its
 * parent, so categories form a tree.
 */
package com.quavirel.web.modules.download.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资料下载分类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebDownloadType extends BaseEntity {

    private Integer id;

    /**
     * 父分类id
     */
    private Integer parentId;

    /**
     * 名称
     */
    private String name;

    private String nameEn;

    /**
     * 是否上线
     */
    private Boolean isOnline;
}
