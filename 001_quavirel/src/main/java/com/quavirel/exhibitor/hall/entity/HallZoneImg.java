/*
 * One image row of a hall zone; zoneId links it to the zone's id, and a zone may own several rows.
 */
package com.quavirel.exhibitor.hall.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 展览馆展区图片
 */
@Data
public class HallZoneImg implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 展区id */
    private Integer zoneId;

    /** 图片url */
    private String url;
}
