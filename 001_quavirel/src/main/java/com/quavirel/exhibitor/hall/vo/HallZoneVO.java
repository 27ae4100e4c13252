/*
 * Zone view for display: the zone columns plus its image URL list and a flag showing whether it
 * has been pushed to users.
 */
package com.quavirel.exhibitor.hall.vo;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 展区展示对象
 */
@Data
public class HallZoneVO {

    /** 主键 */
    private Integer id;

    /** 展区名称 */
    private String name;

    /** 展区介绍 */
    private String introduction;

    /** 排序 */
    private Integer sort;

    /** 上下架状态：1 上架，0 下架 */
    private Integer status;

    /**
     * Copied from the entity's insert-filled timestamp; it is not set by callers.
     */
    private LocalDateTime createTime;

    private LocalDateTime updateTime;

    /** 展区图片url */
    private List<String> imgUrlList;

    /** 是否已推送到用户端 */
    private Boolean isPush;
}
