/*
 * Records which user downloaded which document by pairing userId with downloadId; the id is
 * auto-increment, so inserts leave it null.
 */
package com.quavirel.web.modules.download.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资料下载记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebDownloadLog extends BaseEntity {

    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 用户id
     */
    private Integer userId;

    /**
     * 资料id
     */
    private Integer downloadId;
}
