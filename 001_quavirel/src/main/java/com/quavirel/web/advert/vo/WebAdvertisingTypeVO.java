/*
 * Advertising type view that can nest, because subVos holds child types of the same class and a
 * list of these can form a tree of any depth. parentName names the parent next to parentId.
 */
package com.quavirel.web.advert.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 广告类型表
 * </p>
 */
@Data
@ApiModel("广告类型表")
public class WebAdvertisingTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "父类型id")
    private Integer parentId;

    @ApiModelProperty(value = "父类型名称")
    private String parentName;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "英文名称")
    private String nameEn;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;

    /**
     * Each child can hold its own subVos, so code that walks this tree must recurse.
     */
    @ApiModelProperty(value = "子类型")
    private List<WebAdvertisingTypeVO> subVos;
}
