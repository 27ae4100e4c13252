package com.quavirel.exhibitor.hall.dto;

import java.util.List;

import lombok.Data;

/**
 * 展区新增/保存参数
 */
@Data
public class HallZoneDTO {

    /** 主键，为空时新增 */
    private Integer id;

    /** 展区名称 */
    private String name;

    /** 展区介绍 */
    private String introduction;

    /** 排序 */
    private Integer sort;

    /** 上下架状态：1 上架，0 下架 */
    private Integer status;

    /** 展区图片url */
    private List<String> imgUrlList;
}
