/*
 * Advertising detail view that adds the type's Chinese and English names to the detail fields, so
 * a response carries the type's names next to typeId.
 */
package com.quavirel.web.advert.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 广告详情表
 * </p>
 */
@Data
@ApiModel("广告详情表")
public class WebAdvertisingDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "广告类型id")
    private Integer typeId;

    /**
     * typeName and typeNameEn are not detail columns. They correspond to name and nameEn of the
     * advertising type.
     */
    @ApiModelProperty(value = "广告类型名称")
    private String typeName;

    @ApiModelProperty(value = "广告类型英文名称")
    private String typeNameEn;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;
}
