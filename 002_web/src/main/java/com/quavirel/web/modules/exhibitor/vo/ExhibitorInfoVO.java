/*
 * Holds one exhibitor's profile for API responses. It covers company names, logo, booths, brands,
 * introductions and exhibits, with several text fields paired with an En counterpart, plus
 * invitation-ranking figures and on-site activities. Lombok generates accessors, equals and
 * hashCode, and the latter two include BaseVO's fields.
 */
package com.quavirel.web.modules.exhibitor.vo;

import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfoExhibit;
import com.quavirel.web.modules.exhibitor.entity.SiteActivity;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ExhibitorInfoVO extends BaseVO {
    private Integer id;
    @ApiModelProperty("公司名")
    private String businessName;
    @ApiModelProperty("公司名")
    private String businessNameEn;
    @ApiModelProperty("公司名简称")
    private String businessNameShort;
    private String uniqueId;

    @ApiModelProperty("logo地址")
    private String logoUrl;
    /**
     * Booth numbers are kept both as a list and as the single boothNo string. Nothing here keeps
     * the two in step, so code that fills one must also set the other if both are read.
     */
    @ApiModelProperty("展位号")
    private List<String> boothNos;
    @ApiModelProperty("展位号")
    private String boothNo;
    @ApiModelProperty("品牌名称")
    private List<String> brandNames;
    @ApiModelProperty("品牌名称")
    private List<String> brandNameEns;
    @ApiModelProperty("知名品牌（0：否，1：是）")
    private Integer isBrands;
    @ApiModelProperty("人气企业")
    private Integer isPopularBusiness;
    @ApiModelProperty("公司简介")
    private String introduce;
    @ApiModelProperty("公司简介")
    private String introduceEn;
    @ApiModelProperty("应用行业")
    private String applicationIndustry;
    @ApiModelProperty("应用行业")
    private String applicationIndustryEn;
    @ApiModelProperty("主营产品")
    private String mainProduct;
    @ApiModelProperty("主营产品")
    private String mainProductEn;
    /**
     * Exhibits appear three ways: this raw JSON string, exhibitList and exhibitsList. The two
     * lists have different element types, and the class derives none of them from another.
     */
    @ApiModelProperty("展品 （json 字符串）")
    private String exhibits;
    @ApiModelProperty
    private String videoUrl;
    @ApiModelProperty
    private String videoCoverUrl;
    private List<ExhibitorInfoExhibit> exhibitList;
    @ApiModelProperty("小程序码图片地址")
    private String mpcodeUrl;
    @ApiModelProperty("路线图片地址")
    private String routeImgUrl;
    @ApiModelProperty("图标")
    private Integer icon;
    @ApiModelProperty("会刊公司名")
    private String comBusinessName;
    @ApiModelProperty("会刊公司名")
    private String comBusinessNameEn;
    @ApiModelProperty("邀请观众数量")
    private Integer inviteCount;
    @ApiModelProperty("邀约榜排名")
    private Integer rank;
    @ApiModelProperty("与上一名观众差数")
    private Integer difference;
    /**
     * The list holds SiteActivity objects as they are, despite the DTO in the field name.
     */
    @ApiModelProperty("现场活动集合")
    private List<SiteActivity> siteActivityDTOList;
    private List<SmebExhibitorInfoExhibit> exhibitsList;

}
