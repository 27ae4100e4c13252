/*
 * Exhibitor profile row holding company, brand, product, booth and media data, with most text
 * fields paired with an En counterpart. Several fields hold JSON text rather than structured
 * types, for example brandName as an array of objects with a name key and applicationIndustry as a
 * string array, so readers must parse them.
 */
package com.quavirel.web.modules.exhibitor.entity;

import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;

import lombok.Data;

/**
 * 展商（企业信息及展商资料，由展商系统同步）
 */
@Data
public class ExhibitorInfo implements Serializable {

    @TableId
    private Integer id;

    /**
     * 展商唯一标识
     */
    private String uniqueId;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 审核状态：1 通过，2 中文通过
     */
    private Integer approveStatus;

    /**
     * 公司名
     */
    private String businessName;

    private String businessNameEn;

    /**
     * 公司名简称
     */
    private String businessNameShort;

    private String logoUrl;

    /**
     * 展位号
     */
    private String boothNo;

    /**
     * 品牌（json 数组：[{"name":"..."}]）
     */
    private String brandName;

    private String brandNameEn;

    /**
     * 知名品牌（0：否，1：是）
     */
    private Integer isBrands;

    /**
     * 人气企业
     */
    private Integer isPopularBusiness;

    /**
     * 公司简介
     */
    private String introduce;

    private String introduceEn;

    /**
     * 应用行业（json 字符串数组）
     */
    private String applicationIndustry;

    private String applicationIndustryEn;

    /**
     * 主营产品
     */
    private String mainProduct;

    private String mainProductEn;

    /**
     * 展区分类
     */
    private String exhibitionAreaClassify;

    /**
     * 国家
     */
    private String countryName;

    private String videoUrl;

    private String videoCoverUrl;
}
