/*
 * Maps one row of smeb_exhibitor_info_exhibit: an exhibit an exhibitor displays, with bilingual
 * name and introduction, an image URL, audit fields and coded flags. Lombok supplies accessors, a
 * builder and both constructors. ExhibitorInfoExhibitMapper gets its CRUD operations for this type
 * from BaseMapper.
 */
package com.quavirel.web.modules.exhibitor.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.time.LocalDateTime;

/**
 * <p>
 *     展商资料，企业展示的展品资料
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@TableName(value = "smeb_exhibitor_info_exhibit")
public class ExhibitorInfoExhibit {

    @ApiModelProperty(value = "主键id")
    @TableId
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private Integer exhibitorInfoId;

    @ApiModelProperty(value = "展品名")
    private String name;

    @ApiModelProperty(value = "展品英文名")
    private String nameEn;

    @ApiModelProperty(value = "展品介绍")
    private String introduce;

    @ApiModelProperty(value = "展品英文介绍")
    private String introduceEn;

    @ApiModelProperty(value = "展品url")
    private String imgUrl;

    @ApiModelProperty(value = "创建人")
    private String createBy;

    /**
     * Marked for MyBatis-Plus fill on insert only; lastUpdateTime has no fill setting, so updates
     * must set it explicitly.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "最后更新人")
    private String lastUpdateBy;

    @ApiModelProperty(value = "最后更新时间")
    private LocalDateTime lastUpdateTime;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "是否新品，0：否，1：全球首发，2：中国首发")
    private Integer newFlag;

    @ApiModelProperty(value = "展品类型，0：无类型，1：热销类型，2：主打产品，3：口碑产品")
    private Integer type;

}
