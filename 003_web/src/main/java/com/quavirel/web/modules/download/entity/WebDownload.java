/*
 * Downloadable document row with title, category typeId, file address, language and online flag;
 * isWrite marks files that need the visitor's details first, and sort gives display order.
 */
package com.quavirel.web.modules.download.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资料下载
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebDownload extends BaseEntity {

    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 下载分类id
     */
    private Integer typeId;

    /**
     * 文件地址
     */
    private String fileUrl;

    /**
     * 是否需填写资料后下载
     */
    private Boolean isWrite;

    /**
     * 语言：1 中文，2 英文
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 创建人
     */
    private Integer createBy;

    /**
     * 排序
     */
    private Integer sort;
}
