/*
 * Holds one image URL of an advert; AdvertServiceImpl deletes and re-inserts these rows as a set.
 */
package com.quavirel.exhibitor.advert.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告图片(AdvertImg)表实体类
 */
@Data
public class AdvertImg implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 广告id */
    private Integer advertId;

    /** 图片url */
    private String url;
}
