package com.quavirel.exhibitor.advert.vo;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 广告展示对象
 */
@Data
public class AdvertVO {

    /** 主键 */
    private Integer id;

    /** 广告类型id */
    private Integer categoryId;

    /** 广告类型名称 */
    private String categoryName;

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

    private LocalDateTime createTime;

    private LocalDateTime updateTime;

    /** 广告图片url */
    private List<String> imgUrlList;
}
