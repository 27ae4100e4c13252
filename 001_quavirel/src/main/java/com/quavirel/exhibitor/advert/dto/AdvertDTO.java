package com.quavirel.exhibitor.advert.dto;

import java.util.List;

import lombok.Data;

/**
 * 广告新增/修改参数
 */
@Data
public class AdvertDTO {

    /** 主键（修改时必传） */
    private Integer id;

    /** 广告类型id */
    private Integer categoryId;

    /** 标题 */
    private String title;

    /** 封面图 */
    private String coverUrl;

    /** 详情 */
    private String content;

    /** 状态：1 上架，0 下架 */
    private Integer status;

    /** 置顶：1 置顶，0 不置顶 */
    private Integer topping;

    /** 广告图片url */
    private List<String> imgUrlList;
}
