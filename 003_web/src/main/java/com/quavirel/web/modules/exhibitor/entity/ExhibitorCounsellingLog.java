/*
 * Business enquiry addressed to an exhibitor, stored as one row. Insert-group validation requires
 * exhibitorId, contact name, phone, content and an SMS code. smsCode is not a column, so it is
 * checked with the request but never stored. ccEmails is an array saved through
 * JsonStringArrayTypeHandler, and autoResultMap = true makes MyBatis-Plus build a result map so
 * that handler also runs when rows are read.
 */
package com.quavirel.web.modules.exhibitor.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.mybatis.JsonStringArrayTypeHandler;
import com.quavirel.web.common.valid.interfaces.Insert;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商务咨询
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName(autoResultMap = true)
public class ExhibitorCounsellingLog extends BaseEntity {

    /**
     * Database auto-increment id, left null on insert and filled in after save.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 展商id
     */
    @NotNull(groups = Insert.class, message = "展商不能为空")
    private Integer exhibitorId;

    /**
     * 公司名
     */
    private String company;

    /**
     * 联系人
     */
    @NotBlank(groups = Insert.class, message = "联系人不能为空")
    private String name;

    /**
     * 联系电话
     */
    @NotBlank(groups = Insert.class, message = "联系电话不能为空")
    private String mobile;

    /**
     * 咨询内容
     */
    @NotBlank(groups = Insert.class, message = "咨询内容不能为空")
    private String content;

    /**
     * 通知邮件的抄送及收件地址
     */
    @TableField(typeHandler = JsonStringArrayTypeHandler.class)
    private String[] ccEmails;

    /**
     * 短信验证码（非表字段）
     */
    @NotBlank(groups = Insert.class, message = "验证码不能为空")
    @TableField(exist = false)
    private String smsCode;
}
