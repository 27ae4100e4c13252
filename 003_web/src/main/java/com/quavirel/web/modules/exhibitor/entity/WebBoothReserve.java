/*
 * Booth reservation submitted from the website. Insert-group validation requires company, contact
 * and phone. type records the source site, 1 for Chinese and 2 for English, and isContact tracks
 * follow-up. WebBoothReserveDTO extends it for submissions that give the contact as first and last
 * name.
 */
package com.quavirel.web.modules.exhibitor.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.valid.interfaces.Insert;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 官网展位预订
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebBoothReserve extends BaseEntity {

    /**
     * Auto-increment id; leave null on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 展会名
     */
    private String exhibitType;

    /**
     * 公司名
     */
    @NotBlank(groups = Insert.class, message = "公司名不能为空")
    private String company;

    /**
     * 联系人
     */
    @NotBlank(groups = Insert.class, message = "联系人不能为空")
    private String contact;

    /**
     * 联系电话
     */
    @NotBlank(groups = Insert.class, message = "联系电话不能为空")
    private String mobile;

    /**
     * 来源
     */
    private String source;

    /**
     * 类型：1 中文官网，2 英文官网
     */
    private Integer type;

    /**
     * 是否已联络
     */
    private Boolean isContact;
}
