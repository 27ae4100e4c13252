/*
 * Entity for one exhibition-hall carousel image, holding its id, a banner type code and the image
 * URL.
 */
package com.quavirel.exhibitor.hall.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 展览馆-轮播图
 */
@Data
public class HallBanner implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 轮播图类型 */
    private Integer type;

    /** 图片url */
    private String url;
}
